/*
 * Moves a list of BlockedLane through a buffer. It delegates each element to
 * FfiConverterTypeBlockedLane, and write keeps list order so read rebuilds the same order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// A 4-byte count, then each element in list order
public object FfiConverterSequenceTypeBlockedLane: FfiConverterRustBuffer<List<BlockedLane>> {
    override fun read(buf: ByteBuffer): List<BlockedLane> {
        // A negative count makes List throw IllegalArgumentException before anything else is read.
        val len = buf.getInt()
        return List<BlockedLane>(len) {
            FfiConverterTypeBlockedLane.read(buf)
        }
    }

    override fun allocationSize(value: List<BlockedLane>): ULong {
        // An empty list takes only these 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeBlockedLane.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<BlockedLane>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeBlockedLane.write(it, buf)
        }
    }
}
