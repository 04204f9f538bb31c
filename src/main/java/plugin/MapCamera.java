/*
 * Immutable camera state made of a center point plus zoom, pitch and bearing, with value-based
 * equals, hashCode and toString.
 */
package plugin;

import kotlin.collections.CollectionsKt;

public final class MapCamera {
    public final double bearing;
    public final LngLat center;
    public final double pitch;
    public final double zoom;

    public MapCamera(LngLat center, double zoom, double pitch, double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.pitch = pitch;
        this.bearing = bearing;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MapCamera) {
            // center.equals is called directly, so comparing a MapCamera whose center is null
            // throws NullPointerException; the three doubles are compared with primitive ==.
            return this.center.equals(((MapCamera) obj).center) && this.zoom == ((MapCamera) obj).zoom && this.pitch == ((MapCamera) obj).pitch && this.bearing == ((MapCamera) obj).bearing;
        }
        return false;
    }

    public final int hashCode() {
        return CollectionsKt.listOf(new Object[]{this.center, Double.valueOf(this.zoom), Double.valueOf(this.pitch), Double.valueOf(this.bearing)}).hashCode();
    }

    public final String toString() {
        return "MapCamera(center=" + this.center + ", zoom=" + this.zoom + ", pitch=" + this.pitch + ", bearing=" + this.bearing + ")";
    }
}
