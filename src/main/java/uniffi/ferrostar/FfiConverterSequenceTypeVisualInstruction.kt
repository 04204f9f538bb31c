/*
 * Encodes a list of VisualInstruction as a 4-byte count followed by each element in order. Each
 * element is handled by FfiConverterTypeVisualInstruction, and read relies on that same layout.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeVisualInstruction: FfiConverterRustBuffer<List<VisualInstruction>> {
    override fun read(buf: ByteBuffer): List<VisualInstruction> {
        val len = buf.getInt()
        return List(len) {
            FfiConverterTypeVisualInstruction.read(buf)
        }
    }

    override fun allocationSize(value: List<VisualInstruction>): ULong {
        val sizeForLength = 4UL
        // Per-element sizes are summed, so two elements of 10 and 12 bytes need 4 + 22 = 26 bytes.
        val sizeForItems = value.map { FfiConverterTypeVisualInstruction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<VisualInstruction>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeVisualInstruction.write(it, buf)
        }
    }
}
