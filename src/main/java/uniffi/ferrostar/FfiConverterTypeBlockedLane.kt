/*
 * Stores a BlockedLane as a 4-byte int equal to its ordinal plus one, so the first constant is
 * written as 1.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeBlockedLane : FfiConverterRustBuffer<BlockedLane> {
    override fun read(buf: ByteBuffer) = try {
        // Zero, negative or too-large values fall outside values() and become a RuntimeException.
        BlockedLane.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BlockedLane) = 4UL

    override fun write(value: BlockedLane, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
