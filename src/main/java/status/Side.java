/*
 * Two sides, left and right, that Moshi maps to and from the lowercase JSON strings of the same
 * name.
 */
package status;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Side {
    @Json(name = "left") left("left"),
    @Json(name = "right") right("right");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Side(String value) {
        this.value = value;
    }

}
