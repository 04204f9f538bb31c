/*
 * Converts OrAdvanceConditions to and from a Long handle; the buffer methods just read or write
 * that Long via lift and lower.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeOrAdvanceConditions: FfiConverter<OrAdvanceConditions, Long> {

    override fun lower(value: OrAdvanceConditions): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OrAdvanceConditions {
        return OrAdvanceConditions(UniffiWithHandle, value)
    }

    /**
     * Takes 8 bytes from the buffer as the handle and wraps it with lift.
     */
    override fun read(buf: ByteBuffer): OrAdvanceConditions {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OrAdvanceConditions) = 8UL

    override fun write(value: OrAdvanceConditions, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
