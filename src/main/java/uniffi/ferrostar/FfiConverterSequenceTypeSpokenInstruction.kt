/*
 * Moves List<SpokenInstruction> through a buffer as a count followed by each instruction encoded
 * by FfiConverterTypeSpokenInstruction; read and write share this layout, and allocationSize adds
 * the count to the per-item sizes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeSpokenInstruction: FfiConverterRustBuffer<List<SpokenInstruction>> {
    override fun read(buf: ByteBuffer): List<SpokenInstruction> {
        val len = buf.getInt()
        return List<SpokenInstruction>(len) {
            FfiConverterTypeSpokenInstruction.read(buf)
        }
    }

    override fun allocationSize(value: List<SpokenInstruction>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             FfiConverterTypeSpokenInstruction.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpokenInstruction>, buf: ByteBuffer) {
        // The size goes first so that read knows how many elements follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpokenInstruction.write(it, buf)
        }
    }
}
