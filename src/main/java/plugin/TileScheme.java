/*
 * Two tile addressing schemes, XYZ with raw 0 and TMS with raw 1; getRaw returns that int, which
 * equals the ordinal.
 */
package plugin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TileScheme {
    XYZ(0),
    TMS(1);

    public static final TileSchemeCompanion Companion = new TileSchemeCompanion();
    private final int raw;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    TileScheme(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
