/*
 * Passes a ManualStepCondition as a Long handle. lower and write send the result of
 * uniffiCloneHandle, while lift and read wrap an incoming handle in a new ManualStepCondition.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeManualStepCondition: FfiConverter<ManualStepCondition, Long> {

    override fun lower(value: ManualStepCondition): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): ManualStepCondition = ManualStepCondition(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): ManualStepCondition  {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: ManualStepCondition) = 8UL

    /**
     * Goes through lower, so each write calls uniffiCloneHandle again.
     */
    override fun write(value: ManualStepCondition, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
