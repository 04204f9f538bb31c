/*
 * Extends Flutter's StandardMessageCodec so custom types can cross the platform channel.
 * writeValue emits a type byte of 129 or above and then recursively writes the fields.
 * readValueOfType reverses this by reading the next standard value and rebuilding the object from
 * it. Codes below 129 stay with the standard codec. Codes 129 and 130 mean different types
 * depending on kind, so both ends of a channel must use codecs built with the same kind.
 */
package plugin;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The pigeon codec: the standard encoding plus this kind's own types, each written as its type
 * code followed by its fields as a list, or an enum by its raw value. Kind 1 carries the wakelock
 * messages; every other kind the map types.
 */
public final class ApiCodec extends StandardMessageCodec {
    /**
     * Selects the type table: 1 for the wakelock messages, any other value for the map types. It
     * is fixed at construction.
     */
    public final int kind;

    public ApiCodec(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // Masks to an unsigned value because Java bytes are signed; for example, type byte 0x84
        // arrives as -124 and becomes 132.
        int code = type & 0xff;
        if (code < 129) {
            return super.readValueOfType(type, buffer);
        }
        // The payload after a custom code is itself a standard-encoded value, either a list of
        // fields or an enum's raw integer, so it is read before the code is matched.
        Object value = readValue(buffer);
        if (this.kind == 1) {
            switch (code) {
                case 129:
                    return new ToggleMessage((Boolean) ((List) value).get(0));
                case 130:
                    return new IsEnabledMessage((Boolean) ((List) value).get(0));
            }
            return super.readValueOfType(type, buffer);
        }
        // Enum payloads arrive as numbers and object payloads as lists. Both views are prepared
        // once, and each case uses the one it needs.
        Integer raw = value instanceof Number ? ((Number) value).intValue() : null;
        List list = value instanceof List ? (List) value : null;
        switch (code) {
            case 129:
                // A raw value with no matching constant decodes to null, and so does a payload
                // that isn't a number.
                return raw == null ? null : CameraAnimationType.Companion.ofRaw(raw);
            case 130:
                return raw == null ? null : DemEncoding.Companion.ofRaw(raw);
            case 131:
                return raw == null ? null : TileScheme.Companion.ofRaw(raw);
            case 132:
                return new LngLat((Double) list.get(0), (Double) list.get(1));
            case 133:
                return new LngLatBounds((Double) list.get(0), (Double) list.get(1), (Double) list.get(2), (Double) list.get(3));
            case 134:
                // The center was written as a nested LngLat under code 132, so the recursive
                // readValue has already rebuilt it as a LngLat.
                return new MapCamera((LngLat) list.get(0), (Double) list.get(1), (Double) list.get(2), (Double) list.get(3));
            case 135:
                return new MapGestures((Boolean) list.get(0), (Boolean) list.get(1), (Boolean) list.get(2), (Boolean) list.get(3));
            case 136:
                // The field order must match the list built in writeValue: center, zoom, tilt,
                // bearing, minZoom, maxZoom, minPitch, maxPitch, gestures, textureMode.
                return new MapOptions((LngLat) list.get(0), (Double) list.get(1), (Double) list.get(2), (Double) list.get(3), (Double) list.get(4), (Double) list.get(5), (Double) list.get(6), (Double) list.get(7), (MapGestures) list.get(8), (Boolean) list.get(9));
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        int code;
        Object fields;
        // The kind checks come first, so a kind 1 codec never writes map types, which would reuse
        // codes 129 and 130.
        if (this.kind == 1 && value instanceof ToggleMessage) {
            code = 129;
            fields = CollectionsKt.listOf(((ToggleMessage) value).enable);
        } else if (this.kind == 1 && value instanceof IsEnabledMessage) {
            code = 130;
            fields = CollectionsKt.listOf(((IsEnabledMessage) value).enabled);
        } else if (this.kind == 1) {
            super.writeValue(stream, value);
            return;
        } else if (value instanceof CameraAnimationType) {
            code = 129;
            // Enums are written as their raw value alone, not wrapped in a list, which matches the
            // Number branch on the reading side.
            fields = ((CameraAnimationType) value).getRaw();
        } else if (value instanceof DemEncoding) {
            code = 130;
            fields = ((DemEncoding) value).getRaw();
        } else if (value instanceof TileScheme) {
            code = 131;
            fields = ((TileScheme) value).getRaw();
        } else if (value instanceof LngLat) {
            LngLat lngLat = (LngLat) value;
            code = 132;
            // Longitude is written first and latitude second, matching the reader's list.get(0)
            // and list.get(1).
            fields = CollectionsKt.listOf(new Object[]{lngLat.lng, lngLat.lat});
        } else if (value instanceof LngLatBounds) {
            LngLatBounds bounds = (LngLatBounds) value;
            code = 133;
            // The order is west, east, south, north, the same order in which the reader passes
            // them to the LngLatBounds constructor.
            fields = CollectionsKt.listOf(new Object[]{bounds.longitudeWest, bounds.longitudeEast, bounds.latitudeSouth, bounds.latitudeNorth});
        } else if (value instanceof MapCamera) {
            MapCamera camera = (MapCamera) value;
            code = 134;
            fields = CollectionsKt.listOf(new Object[]{camera.center, camera.zoom, camera.pitch, camera.bearing});
        } else if (value instanceof MapGestures) {
            MapGestures gestures = (MapGestures) value;
            code = 135;
            fields = CollectionsKt.listOf(new Object[]{gestures.rotate, gestures.pan, gestures.zoom, gestures.tilt});
        } else if (value instanceof MapOptions) {
            MapOptions options = (MapOptions) value;
            code = 136;
            // center and gestures are themselves custom types. The recursive writeValue below
            // writes each one with its own code inside this list.
            fields = CollectionsKt.listOf(new Object[]{options.center, options.zoom, options.tilt, options.bearing, options.minZoom, options.maxZoom, options.minPitch, options.maxPitch, options.gestures, options.textureMode});
        } else {
            super.writeValue(stream, value);
            return;
        }
        // The code byte must come before the payload. For example, a LngLat becomes byte 132
        // followed by the standard encoding of a two-element list.
        stream.write(code);
        // Recurses through this method, so nested LngLat or MapGestures values inside the list get
        // their custom codes instead of reaching the standard codec's writer.
        writeValue(stream, fields);
    }
}
