/*
 * Passes a StepAdvanceCondition across the boundary as a 64-bit handle rather than a buffer.
 * Inside a buffer, the handle takes a fixed 8 bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeStepAdvanceCondition: FfiConverter<StepAdvanceCondition, Long> {
    override fun lower(value: StepAdvanceCondition): Long {
        // This hands over a handle cloned by uniffiCloneHandle, not the object's own stored
        // handle.
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): StepAdvanceCondition {
        // Wraps the incoming handle in a new StepAdvanceCondition object.
        return StepAdvanceCondition(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): StepAdvanceCondition {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: StepAdvanceCondition) = 8UL

    override fun write(value: StepAdvanceCondition, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
