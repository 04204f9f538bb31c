/*
 * Serializes a VisualInstruction as a required primary content block, two optional content blocks
 * and a trailing Double, handing each block to FfiConverterTypeVisualInstructionContent or its
 * optional wrapper. The three methods must keep the same field order, since the buffer holds the
 * values back to back with no tags.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeVisualInstruction: FfiConverterRustBuffer<VisualInstruction> {
    override fun read(buf: ByteBuffer): VisualInstruction {
        // The Double comes last and is read only after the variable-length content blocks, so its
        // position depends on each block consuming exactly its own bytes.
        return VisualInstruction(
            FfiConverterTypeVisualInstructionContent.read(buf),
            FfiConverterOptionalTypeVisualInstructionContent.read(buf),
            FfiConverterOptionalTypeVisualInstructionContent.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: VisualInstruction): ULong
            = (
            FfiConverterTypeVisualInstructionContent.allocationSize(value.`primaryContent`)
            + FfiConverterOptionalTypeVisualInstructionContent.allocationSize(value.`secondaryContent`)
            + FfiConverterOptionalTypeVisualInstructionContent.allocationSize(value.`subContent`)
            + FfiConverterDouble.allocationSize(value.`triggerDistanceBeforeManeuver`)
            )

    override fun write(value: VisualInstruction, buf: ByteBuffer) {
        FfiConverterTypeVisualInstructionContent.write(value.`primaryContent`, buf)
        FfiConverterOptionalTypeVisualInstructionContent.write(value.`secondaryContent`, buf)
        FfiConverterOptionalTypeVisualInstructionContent.write(value.`subContent`, buf)
        FfiConverterDouble.write(value.`triggerDistanceBeforeManeuver`, buf)
    }
}
