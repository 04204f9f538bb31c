/*
 * Status codes a JSON reply can carry. Moshi reads and writes each constant through its @Json
 * name, which matches the constant's own name, and the same string is also kept in value.
 */
package status;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiStatus {
    @Json(name = "Ok") Ok("Ok"),
    @Json(name = "InvalidUrl") InvalidUrl("InvalidUrl"),
    @Json(name = "InvalidService") InvalidService("InvalidService"),
    @Json(name = "InvalidVersion") InvalidVersion("InvalidVersion"),
    @Json(name = "InvalidOptions") InvalidOptions("InvalidOptions"),
    @Json(name = "InvalidQuery") InvalidQuery("InvalidQuery"),
    @Json(name = "InvalidValue") InvalidValue("InvalidValue"),
    @Json(name = "NoSegment") NoSegment("NoSegment"),
    @Json(name = "TooBig") TooBig("TooBig"),
    @Json(name = "NoRoute") NoRoute("NoRoute"),
    @Json(name = "NoTable") NoTable("NoTable"),
    @Json(name = "NotImplemented") NotImplemented("NotImplemented"),
    @Json(name = "NoTrips") NoTrips("NoTrips");

    /**
     * Built once from values() when the class loads, giving a fixed list of all thirteen constants
     * in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ApiStatus(String value) {
        this.value = value;
    }

}
