/*
 * Passes AndAdvanceConditions across as a 64-bit handle. lower returns the result of
 * uniffiCloneHandle, and lift wraps a handle in a new object via UniffiWithHandle. read and write
 * go through these two methods, so each entry takes a fixed 8 bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeAndAdvanceConditions: FfiConverter<AndAdvanceConditions, Long> {
    override fun lower(value: AndAdvanceConditions): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): AndAdvanceConditions {
        return AndAdvanceConditions(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): AndAdvanceConditions {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: AndAdvanceConditions) = 8UL

    override fun write(value: AndAdvanceConditions, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
