package f5;

import b7.EnumEntries;
import b7.EnumEntriesList;
import g5.ApiName;

public enum ApiStatus {
    /**
     * Annotation name, stored value and constant name are the same string. A new constant must
     * repeat it in all three places or they drift apart.
     */
    @ApiName(name = "Ok") Ok("Ok"),
    @ApiName(name = "InvalidUrl") InvalidUrl("InvalidUrl"),
    @ApiName(name = "InvalidService") InvalidService("InvalidService"),
    @ApiName(name = "InvalidVersion") InvalidVersion("InvalidVersion"),
    @ApiName(name = "InvalidOptions") InvalidOptions("InvalidOptions"),
    @ApiName(name = "InvalidQuery") InvalidQuery("InvalidQuery"),
    @ApiName(name = "InvalidValue") InvalidValue("InvalidValue"),
    @ApiName(name = "NoSegment") NoSegment("NoSegment"),
    @ApiName(name = "TooBig") TooBig("TooBig"),
    @ApiName(name = "NoRoute") NoRoute("NoRoute"),
    @ApiName(name = "NoTable") NoTable("NoTable"),
    @ApiName(name = "NotImplemented") NotImplemented("NotImplemented"),
    @ApiName(name = "NoTrips") NoTrips("NoTrips");

    /**
     * Built from values(), so it lists every constant in declaration order.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String value;

    ApiStatus(String value) {
        this.value = value;
    }

}
