/*
 * Maps DistanceFromStepCondition to a long handle and back. read and write store the handle as a
 * single 8-byte long, using lift and lower for the conversion.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDistanceFromStepCondition: FfiConverter<DistanceFromStepCondition, Long> {
    override fun lower(value: DistanceFromStepCondition): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): DistanceFromStepCondition {
        // Wraps the raw handle with the UniffiWithHandle constructor form instead of building the
        // object from its fields.
        return DistanceFromStepCondition(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): DistanceFromStepCondition {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: DistanceFromStepCondition) = 8UL

    override fun write(value: DistanceFromStepCondition, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
