/*
 * Immutable marker object whose only state is the kind number given at construction.
 */
package common;

/** A plain object tagged with what it stands for, such as a lock (1) or a library loader (10). */
public final class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
