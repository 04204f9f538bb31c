/*
 * Nullable DrivingSide, with FfiConverterTypeDrivingSide encoding the side after a presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeDrivingSide: FfiConverterRustBuffer<DrivingSide?> {
    override fun read(buf: ByteBuffer): DrivingSide? {
        // Every nonzero tag reads a DrivingSide next.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDrivingSide.read(buf)
    }

    /**
     * Null costs the tag byte alone; LEFT or RIGHT cost 1 plus the side converter's size.
     */
    override fun allocationSize(value: DrivingSide?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDrivingSide.allocationSize(value)
        }
    }

    override fun write(value: DrivingSide?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDrivingSide.write(value, buf)
        }
    }
}
