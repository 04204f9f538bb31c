/*
 * Encodes TripState? as a presence byte plus, when that byte is 1, the TripState written by
 * FfiConverterTypeTripState.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeTripState: FfiConverterRustBuffer<TripState?> {
    override fun read(buf: ByteBuffer): TripState? {
        // Any nonzero tag, not only 1, leads on to reading a TripState.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTripState.read(buf)
    }

    override fun allocationSize(value: TripState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTripState.allocationSize(value)
        }
    }

    override fun write(value: TripState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTripState.write(value, buf)
        }
    }
}
