/*
 * Encodes a nullable GeographicCoordinate as one tag byte, 0 for null and 1 for present, followed
 * by the inner converter's bytes only when present; read, allocationSize and write must all agree
 * on that layout.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeGeographicCoordinate: FfiConverterRustBuffer<GeographicCoordinate?> {
    override fun read(buf: ByteBuffer): GeographicCoordinate? {
        // Consumes the tag byte first; any nonzero tag counts as present, not just 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeGeographicCoordinate.read(buf)
    }

    override fun allocationSize(value: GeographicCoordinate?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeGeographicCoordinate.allocationSize(value)
        }
    }

    override fun write(value: GeographicCoordinate?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeGeographicCoordinate.write(value, buf)
        }
    }
}
