/*
 * Nullable BoundingBox, with FfiConverterTypeBoundingBox handling the box after a presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeBoundingBox: FfiConverterRustBuffer<BoundingBox?> {
    override fun read(buf: ByteBuffer): BoundingBox? {
        // Tag 0 means null and reads nothing further; any other tag reads a box.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeBoundingBox.read(buf)
    }

    /**
     * Size is one tag byte, plus the box converter's size only when present.
     */
    override fun allocationSize(value: BoundingBox?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeBoundingBox.allocationSize(value)
        }
    }

    override fun write(value: BoundingBox?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeBoundingBox.write(value, buf)
        }
    }
}
