/*
 * Serializes StepAdvanceResult as a boolean followed by the next condition's handle. The handle
 * goes through FfiConverterTypeStepAdvanceCondition, so write puts a cloned handle.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeStepAdvanceResult: FfiConverterRustBuffer<StepAdvanceResult> {
    override fun read(buf: ByteBuffer): StepAdvanceResult {
        return StepAdvanceResult(
            FfiConverterBoolean.read(buf),
            FfiConverterTypeStepAdvanceCondition.read(buf),
        )
    }

    override fun allocationSize(value: StepAdvanceResult) = (
            FfiConverterBoolean.allocationSize(value.`shouldAdvance`)
            + FfiConverterTypeStepAdvanceCondition.allocationSize(value.`nextIteration`)
    )

    override fun write(value: StepAdvanceResult, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`shouldAdvance`, buf)
        FfiConverterTypeStepAdvanceCondition.write(value.`nextIteration`, buf)
    }
}
