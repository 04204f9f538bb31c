/*
 * Holds the list as given; each entry's position is its type id, which QualifiedName.parentIndex
 * refers to.
 */
package metadata;

import java.util.List;

/**
 * The qualified names of Kotlin metadata, addressed by type id.
 */
public final class QualifiedNameTable {
    public final List<QualifiedName> names;

    public QualifiedNameTable(List<QualifiedName> names) {
        this.names = names;
    }
}
