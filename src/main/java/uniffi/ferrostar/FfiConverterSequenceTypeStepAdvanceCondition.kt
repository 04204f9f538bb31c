/*
 * Encodes StepAdvanceCondition lists as a 4-byte count and then each condition in list order, with
 * FfiConverterTypeStepAdvanceCondition doing the per-element reading, sizing and writing.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeStepAdvanceCondition: FfiConverterRustBuffer<List<StepAdvanceCondition>> {
    override fun read(buf: ByteBuffer): List<StepAdvanceCondition> {
        val len = buf.getInt()
        // Reading stops after len elements, and any bytes after them stay in buf for the caller.
        return List<StepAdvanceCondition>(len) {
            FfiConverterTypeStepAdvanceCondition.read(buf)
        }
    }

    override fun allocationSize(value: List<StepAdvanceCondition>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             FfiConverterTypeStepAdvanceCondition.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StepAdvanceCondition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeStepAdvanceCondition.write(it, buf)
        }
    }
}
