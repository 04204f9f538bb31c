/*
 * Serializes GeographicCoordinate as two doubles, lat then lng, with no tag or length prefix.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeGeographicCoordinate: FfiConverterRustBuffer<GeographicCoordinate> {
    override fun read(buf: ByteBuffer): GeographicCoordinate {
        return GeographicCoordinate(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: GeographicCoordinate) = (
            FfiConverterDouble.allocationSize(value.lat)
                    + FfiConverterDouble.allocationSize(value.lng)
            )

    override fun write(value: GeographicCoordinate, buf: ByteBuffer) {
        // This order must match read, which passes the first double as the constructor's first
        // argument and the second as its second.
        FfiConverterDouble.write(value.lat, buf)
        FfiConverterDouble.write(value.lng, buf)
    }
}
