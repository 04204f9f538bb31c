/*
 * Holds a longitude/latitude pair compared by value: equals checks both doubles with ==, and
 * hashCode hashes them boxed in a list, longitude first.
 */
package plugin;

import kotlin.collections.CollectionsKt;

public final class LngLat {
    public final double lat;
    public final double lng;

    /**
     * Takes longitude before latitude; both are double, so swapped arguments still compile.
     */
    public LngLat(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public final boolean equals(Object obj) {
        // Because == is used, a NaN coordinate makes a point unequal to itself.
        return (obj instanceof LngLat) && ((LngLat) obj).lng == this.lng && ((LngLat) obj).lat == this.lat;
    }

    public final int hashCode() {
        return CollectionsKt.listOf(new Double[]{Double.valueOf(this.lng), Double.valueOf(this.lat)}).hashCode();
    }

    public final String toString() {
        return "LngLat(lng=" + this.lng + ", lat=" + this.lat + ")";
    }
}
