/*
 * Nullable list of LaneInfo, with FfiConverterSequenceTypeLaneInfo encoding the list after a
 * presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalSequenceTypeLaneInfo: FfiConverterRustBuffer<List<LaneInfo>?> {
    override fun read(buf: ByteBuffer): List<LaneInfo>? {
        // Every tag but 0 is treated as present and the list read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeLaneInfo.read(buf)
    }

    /**
     * Null costs 1 byte; any list, even empty, costs 1 plus the sequence converter's size.
     */
    override fun allocationSize(value: List<LaneInfo>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeLaneInfo.allocationSize(value)
        }
    }

    override fun write(value: List<LaneInfo>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeLaneInfo.write(value, buf)
        }
    }
}
