/*
 * Serializes a list of LaneInfo to and from a byte buffer as a 4-byte element count followed by
 * each element's encoding in order, handing the per-element work to FfiConverterTypeLaneInfo.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeLaneInfo: FfiConverterRustBuffer<List<LaneInfo>> {
    override fun read(buf: ByteBuffer): List<LaneInfo> {
        val len = buf.getInt()
        return List<LaneInfo>(len) {
            FfiConverterTypeLaneInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<LaneInfo>): ULong {
        val sizeForLength = 4UL
        // An empty list costs only the 4-byte count.
        val sizeForItems = value.map {
             FfiConverterTypeLaneInfo.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LaneInfo>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLaneInfo.write(it, buf)
        }
    }
}
