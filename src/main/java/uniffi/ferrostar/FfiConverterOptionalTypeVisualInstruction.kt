/*
 * Nullable VisualInstruction, delegated to FfiConverterTypeVisualInstruction behind a presence
 * tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeVisualInstruction: FfiConverterRustBuffer<VisualInstruction?> {
    override fun read(buf: ByteBuffer): VisualInstruction? {
        // Tag 0 returns null without touching later bytes; any other tag reads an instruction.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeVisualInstruction.read(buf)
    }

    /**
     * Null needs 1 byte; a present instruction needs 1 plus its converter's size, matching write.
     */
    override fun allocationSize(value: VisualInstruction?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeVisualInstruction.allocationSize(value)
        }
    }

    override fun write(value: VisualInstruction?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVisualInstruction.write(value, buf)
        }
    }
}
