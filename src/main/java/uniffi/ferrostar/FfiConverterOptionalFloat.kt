/*
 * Nullable Float built on FfiConverterFloat, with a presence tag before the value.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalFloat: FfiConverterRustBuffer<Float?> {
    override fun read(buf: ByteBuffer): Float? {
        // Tag 0 returns null without consuming a value; any other tag reads the Float.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterFloat.read(buf)
    }

    /**
     * Example: null takes 1 byte, 1.5f takes 1 + 4 = 5.
     */
    override fun allocationSize(value: Float?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterFloat.allocationSize(value)
        }
    }

    override fun write(value: Float?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterFloat.write(value, buf)
        }
    }
}
