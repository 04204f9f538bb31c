/*
 * Holds the list as given; QualifiedName.shortNameIndex indexes into it.
 */
package metadata;

import java.util.List;

/**
 * The strings of Kotlin metadata, addressed by index.
 */
public final class StringTable {
    public final List<String> strings;

    public StringTable(List<String> strings) {
        this.strings = strings;
    }
}
