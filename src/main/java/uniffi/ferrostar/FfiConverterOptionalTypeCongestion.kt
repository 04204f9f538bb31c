/*
 * Nullable Congestion, tagged for presence and delegated to FfiConverterTypeCongestion.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeCongestion: FfiConverterRustBuffer<Congestion?> {
    override fun read(buf: ByteBuffer): Congestion? {
        // Any tag other than 0 reads a Congestion next.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeCongestion.read(buf)
    }

    /**
     * Null takes exactly 1 byte; a present value adds the Congestion converter's size to that
     * byte.
     */
    override fun allocationSize(value: Congestion?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeCongestion.allocationSize(value)
        }
    }

    override fun write(value: Congestion?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeCongestion.write(value, buf)
        }
    }
}
