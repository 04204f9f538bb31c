/*
 * An immutable value built from a code 136 channel payload. The constructor's parameter order
 * matches the order of the codec's field list exactly, so adding a field requires matching changes
 * in the reader and the writer.
 */
package plugin;

/**
 * The options Dart gives a new map view: camera, zoom and pitch bounds, gestures and whether the
 * map renders into a texture. center may be null.
 */
public final class MapOptions {
    public final LngLat center;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double minZoom;
    public final double maxZoom;
    public final double minPitch;
    public final double maxPitch;
    public final MapGestures gestures;
    public final boolean textureMode;

    /**
     * Stores every argument as given without checks; for example, a minZoom greater than maxZoom
     * is kept unchanged.
     */
    public MapOptions(LngLat center, double zoom, double tilt, double bearing, double minZoom, double maxZoom, double minPitch, double maxPitch, MapGestures gestures, boolean textureMode) {
        this.center = center;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.minPitch = minPitch;
        this.maxPitch = maxPitch;
        this.gestures = gestures;
        this.textureMode = textureMode;
    }
}
