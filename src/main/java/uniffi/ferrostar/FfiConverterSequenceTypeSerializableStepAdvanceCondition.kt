/*
 * Carries lists of SerializableStepAdvanceCondition through a byte buffer, with their count as an
 * Int ahead of the elements; allocationSize tells callers how much of the buffer write will fill,
 * and read reverses write.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeSerializableStepAdvanceCondition: FfiConverterRustBuffer<List<SerializableStepAdvanceCondition>> {
    override fun read(buf: ByteBuffer): List<SerializableStepAdvanceCondition> {
        val len = buf.getInt()
        return List<SerializableStepAdvanceCondition>(len) {
            FfiConverterTypeSerializableStepAdvanceCondition.read(buf)
        }
    }

    override fun allocationSize(value: List<SerializableStepAdvanceCondition>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             // The total is only as accurate as each element's own size, which must match what
             // that element's write puts out.
             FfiConverterTypeSerializableStepAdvanceCondition.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SerializableStepAdvanceCondition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSerializableStepAdvanceCondition.write(it, buf)
        }
    }
}
