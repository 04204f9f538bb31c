/*
 * Carries a nullable byte array by wrapping FfiConverterByteArray behind a presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalByteArray: FfiConverterRustBuffer<ByteArray?> {
    override fun read(buf: ByteBuffer): ByteArray? {
        // A nonzero tag of any value counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterByteArray.read(buf)
    }

    /**
     * Example: null takes 1 byte, while an empty array is present and takes 1 + 4 = 5.
     */
    override fun allocationSize(value: ByteArray?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterByteArray.allocationSize(value)
        }
    }

    override fun write(value: ByteArray?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterByteArray.write(value, buf)
        }
    }
}
