/*
 * Serializes VisualInstructionContent as a string, an optional maneuver type and modifier, an
 * optional UShort, an optional list of LaneInfo and a list of strings, in that fixed order for
 * read, allocationSize and write. Several fields are variable-length, so each read depends on the
 * previous one having consumed exactly its own bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeVisualInstructionContent: FfiConverterRustBuffer<VisualInstructionContent> {
    override fun read(buf: ByteBuffer): VisualInstructionContent {
        // Positional arguments, so this order must match the constructor's parameters and the
        // write order below.
        return VisualInstructionContent(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeManeuverType.read(buf),
            FfiConverterOptionalTypeManeuverModifier.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalSequenceTypeLaneInfo.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The total grows with the text length, the lane count and the number of exit strings, so it
     * must be recomputed for each value.
     */
    override fun allocationSize(value: VisualInstructionContent): ULong
            = (
            FfiConverterString.allocationSize(value.`text`)
            + FfiConverterOptionalTypeManeuverType.allocationSize(value.`maneuverType`)
            + FfiConverterOptionalTypeManeuverModifier.allocationSize(value.`maneuverModifier`)
            + FfiConverterOptionalUShort.allocationSize(value.`roundaboutExitDegrees`)
            + FfiConverterOptionalSequenceTypeLaneInfo.allocationSize(value.`laneInfo`)
            + FfiConverterSequenceString.allocationSize(value.`exitNumbers`)
            )

    override fun write(value: VisualInstructionContent, buf: ByteBuffer) {
        FfiConverterString.write(value.`text`, buf)
        FfiConverterOptionalTypeManeuverType.write(value.`maneuverType`, buf)
        FfiConverterOptionalTypeManeuverModifier.write(value.`maneuverModifier`, buf)
        FfiConverterOptionalUShort.write(value.`roundaboutExitDegrees`, buf)
        FfiConverterOptionalSequenceTypeLaneInfo.write(value.`laneInfo`, buf)
        // exitNumbers is the only list here without an optional wrapper, unlike laneInfo above.
        FfiConverterSequenceString.write(value.`exitNumbers`, buf)
    }
}
