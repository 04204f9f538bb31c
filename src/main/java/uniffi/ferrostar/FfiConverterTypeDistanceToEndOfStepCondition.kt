/*
 * Turns DistanceToEndOfStepCondition into a long handle and back. The buffer methods reuse lift
 * and lower, so both paths produce the same 8-byte encoding.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDistanceToEndOfStepCondition: FfiConverter<DistanceToEndOfStepCondition, Long> {
    override fun lower(value: DistanceToEndOfStepCondition): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): DistanceToEndOfStepCondition {
        return DistanceToEndOfStepCondition(UniffiWithHandle, value)
    }

    /**
     * Consumes exactly 8 bytes, which leaves the buffer position at the start of whatever field
     * comes next.
     */
    override fun read(buf: ByteBuffer): DistanceToEndOfStepCondition {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: DistanceToEndOfStepCondition) = 8UL

    override fun write(value: DistanceToEndOfStepCondition, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
