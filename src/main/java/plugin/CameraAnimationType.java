/*
 * Lists three camera animation sources, each carrying a raw int from 0 to 2 that equals its
 * ordinal; getRaw returns that int, and $ENTRIES wraps values() as Kotlin enum entries.
 */
package plugin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraAnimationType {
    DEVELOPER_ANIMATION(0),
    API_ANIMATION(1),
    API_GESTURE(2);

    public static final CameraAnimationTypeCompanion Companion = new CameraAnimationTypeCompanion();
    private final int raw;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CameraAnimationType(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
