/*
 * Converts an optional SpokenInstruction through a one-byte flag followed, only when the flag is
 * set, by the bytes from FfiConverterTypeSpokenInstruction.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSpokenInstruction: FfiConverterRustBuffer<SpokenInstruction?> {
    override fun read(buf: ByteBuffer): SpokenInstruction? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSpokenInstruction.read(buf)
    }

    /**
     * Must stay in step with write: one byte for the flag plus, for a non-null instruction,
     * whatever size the inner converter reports.
     */
    override fun allocationSize(value: SpokenInstruction?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSpokenInstruction.allocationSize(value)
        }
    }

    override fun write(value: SpokenInstruction?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSpokenInstruction.write(value, buf)
        }
    }
}
