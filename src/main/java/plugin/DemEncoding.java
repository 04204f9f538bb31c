/*
 * Enumerates three encoding choices with raw ints 0, 1 and 2; getRaw returns the int, which
 * matches each constant's ordinal, and $ENTRIES wraps values() as Kotlin enum entries.
 */
package plugin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DemEncoding {
    TERRARIUM(0),
    MAPBOX(1),
    CUSTOM(2);

    public static final DemEncodingCompanion Companion = new DemEncodingCompanion();
    private final int raw;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    DemEncoding(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
