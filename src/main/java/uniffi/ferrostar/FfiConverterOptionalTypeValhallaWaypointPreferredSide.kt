/*
 * Nullable ValhallaWaypointPreferredSide, written as a presence tag and then, when present, by
 * FfiConverterTypeValhallaWaypointPreferredSide.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeValhallaWaypointPreferredSide: FfiConverterRustBuffer<ValhallaWaypointPreferredSide?> {
    override fun read(buf: ByteBuffer): ValhallaWaypointPreferredSide? {
        // Only tag 0 maps to null; any other byte reads the preferred side.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeValhallaWaypointPreferredSide.read(buf)
    }

    /**
     * Allocation is 1 byte for null, else 1 plus the wrapped converter's size, matching what write
     * puts.
     */
    override fun allocationSize(value: ValhallaWaypointPreferredSide?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeValhallaWaypointPreferredSide.allocationSize(value)
        }
    }

    override fun write(value: ValhallaWaypointPreferredSide?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeValhallaWaypointPreferredSide.write(value, buf)
        }
    }
}
