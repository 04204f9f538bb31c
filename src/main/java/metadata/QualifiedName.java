/*
 * Immutable. A full name is rebuilt by following parentIndex from entry to entry, and the
 * constructor takes the parent index before the short-name index.
 */
package metadata;

/**
 * One step of a qualified name: its short name's string index, the type id of its parent (-1
 * ends the chain) and whether the step is a package, a class or a local class.
 */
public final class QualifiedName {
    public enum Kind { CLASS, PACKAGE, LOCAL }

    public final int parentIndex;
    public final int shortNameIndex;
    public final Kind kind;

    public QualifiedName(int parentIndex, int shortNameIndex, Kind kind) {
        this.parentIndex = parentIndex;
        this.shortNameIndex = shortNameIndex;
        this.kind = kind;
    }
}
