/*
 * Nullable Double: a presence tag, then FfiConverterDouble's eight bytes when present.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalDouble: FfiConverterRustBuffer<Double?> {
    override fun read(buf: ByteBuffer): Double? {
        // Only a zero tag yields null; every other value reads the Double that follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterDouble.read(buf)
    }

    /**
     * Example: null is 1 byte, 2.5 is 1 + 8 = 9.
     */
    override fun allocationSize(value: Double?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterDouble.allocationSize(value)
        }
    }

    override fun write(value: Double?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
}
