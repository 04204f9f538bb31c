/*
 * Holds four gesture on/off flags compared by value: equals checks each boolean, while hashCode
 * and toString both walk the flags in constructor order (rotate, pan, zoom, tilt), not field
 * declaration order.
 */
package plugin;

import kotlin.collections.CollectionsKt;

public final class MapGestures {
    public final boolean pan;
    public final boolean rotate;
    public final boolean tilt;
    public final boolean zoom;

    /**
     * Arguments run rotate, pan, zoom, tilt, which differs from the field declaration order. All
     * are boolean, so a swapped call still compiles.
     */
    public MapGestures(boolean rotate, boolean pan, boolean zoom, boolean tilt) {
        this.rotate = rotate;
        this.pan = pan;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MapGestures) && ((MapGestures) obj).rotate == this.rotate && ((MapGestures) obj).pan == this.pan && ((MapGestures) obj).zoom == this.zoom && ((MapGestures) obj).tilt == this.tilt;
    }

    public final int hashCode() {
        // List hashing depends on position, so a rotate-only set and a pan-only set hash
        // differently even though each has exactly one true flag.
        return CollectionsKt.listOf(new Boolean[]{Boolean.valueOf(this.rotate), Boolean.valueOf(this.pan), Boolean.valueOf(this.zoom), Boolean.valueOf(this.tilt)}).hashCode();
    }

    public final String toString() {
        return "MapGestures(rotate=" + this.rotate + ", pan=" + this.pan + ", zoom=" + this.zoom + ", tilt=" + this.tilt + ")";
    }
}
