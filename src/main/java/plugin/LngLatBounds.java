/*
 * Immutable rectangle of longitude and latitude limits, with field-by-field equality, a matching
 * hash and a readable toString.
 */
package plugin;

import kotlin.collections.CollectionsKt;

public final class LngLatBounds {
    public final double latitudeNorth;
    public final double latitudeSouth;
    public final double longitudeEast;
    public final double longitudeWest;

    /**
     * Arguments come in west, east, south, north order, not the field declaration order; nothing
     * checks that west is below east or south below north, so any four doubles are stored.
     */
    public LngLatBounds(double longitudeWest, double longitudeEast, double latitudeSouth, double latitudeNorth) {
        this.longitudeWest = longitudeWest;
        this.longitudeEast = longitudeEast;
        this.latitudeSouth = latitudeSouth;
        this.latitudeNorth = latitudeNorth;
    }

    public final boolean equals(Object obj) {
        // Compares all four coordinates with primitive ==, so two bounds built from the same four
        // values are equal.
        return (obj instanceof LngLatBounds) && ((LngLatBounds) obj).longitudeWest == this.longitudeWest && ((LngLatBounds) obj).longitudeEast == this.longitudeEast && ((LngLatBounds) obj).latitudeSouth == this.latitudeSouth && ((LngLatBounds) obj).latitudeNorth == this.latitudeNorth;
    }

    public final int hashCode() {
        // Hashes the four boxed values in constructor order, the same order toString prints them.
        return CollectionsKt.listOf(new Double[]{Double.valueOf(this.longitudeWest), Double.valueOf(this.longitudeEast), Double.valueOf(this.latitudeSouth), Double.valueOf(this.latitudeNorth)}).hashCode();
    }

    public final String toString() {
        return "LngLatBounds(longitudeWest=" + this.longitudeWest + ", longitudeEast=" + this.longitudeEast + ", latitudeSouth=" + this.latitudeSouth + ", latitudeNorth=" + this.latitudeNorth + ")";
    }
}
