/*
 * Handles a nullable UserLocation in a buffer: write emits 0 for null, or 1 and then the location,
 * and read reverses that by checking the first byte.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUserLocation: FfiConverterRustBuffer<UserLocation?> {
    override fun read(buf: ByteBuffer): UserLocation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUserLocation.read(buf)
    }

    override fun allocationSize(value: UserLocation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Null takes a single byte; a location takes one byte more than its own encoding.
            return 1UL + FfiConverterTypeUserLocation.allocationSize(value)
        }
    }

    override fun write(value: UserLocation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeUserLocation.write(value, buf)
        }
    }
}
