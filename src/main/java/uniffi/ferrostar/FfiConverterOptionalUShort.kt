/*
 * Wraps FfiConverterUShort so a nullable UShort can be read, sized and written. The three methods
 * share the tag layout, so allocationSize matches write byte for byte.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalUShort: FfiConverterRustBuffer<UShort?> {
    override fun read(buf: ByteBuffer): UShort? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUShort.read(buf)
    }

    override fun allocationSize(value: UShort?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present value takes 1 tag byte plus 2 value bytes, 3 in all.
            return 1UL + FfiConverterUShort.allocationSize(value)
        }
    }

    override fun write(value: UShort?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUShort.write(value, buf)
        }
    }
}
