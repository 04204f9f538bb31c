package f5;

import b7.EnumEntries;
import b7.EnumEntriesList;
import g5.ApiName;

public enum Side {
    /**
     * Constant, annotation name and value are identical lower-case strings.
     */
    @ApiName(name = "left") left("left"),
    @ApiName(name = "right") right("right");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String value;

    Side(String value) {
        this.value = value;
    }

}
