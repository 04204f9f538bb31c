/*
 * Wraps FfiConverterUByte so a nullable UByte can be read, sized and written. The three methods
 * share the tag layout, so allocationSize matches write byte for byte.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalUByte: FfiConverterRustBuffer<UByte?> {
    override fun read(buf: ByteBuffer): UByte? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUByte.read(buf)
    }

    override fun allocationSize(value: UByte?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present value takes 1 tag byte plus 1 value byte, 2 in all.
            return 1UL + FfiConverterUByte.allocationSize(value)
        }
    }

    override fun write(value: UByte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUByte.write(value, buf)
        }
    }
}
