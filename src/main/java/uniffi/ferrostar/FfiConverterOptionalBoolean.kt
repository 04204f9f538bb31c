/*
 * Carries a nullable Boolean by wrapping FfiConverterBoolean behind a presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalBoolean: FfiConverterRustBuffer<Boolean?> {
    override fun read(buf: ByteBuffer): Boolean? {
        // Any nonzero tag, not only 1, is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterBoolean.read(buf)
    }

    /**
     * Example: null takes 1 byte and true takes 1 + 1 = 2.
     */
    override fun allocationSize(value: Boolean?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterBoolean.allocationSize(value)
        }
    }

    override fun write(value: Boolean?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterBoolean.write(value, buf)
        }
    }
}
