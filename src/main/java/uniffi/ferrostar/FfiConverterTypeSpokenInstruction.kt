/*
 * Serializes SpokenInstruction field by field: the text, the optional SSML, the trigger distance,
 * then the utterance UUID. Read passes the fields to the constructor by position, so its order
 * must match write's order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeSpokenInstruction: FfiConverterRustBuffer<SpokenInstruction> {
    override fun read(buf: ByteBuffer): SpokenInstruction {
        return SpokenInstruction(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterTypeUuid.read(buf),
        )
    }

    override fun allocationSize(value: SpokenInstruction) = (
            FfiConverterString.allocationSize(value.`text`)
            + FfiConverterOptionalString.allocationSize(value.`ssml`)
            + FfiConverterDouble.allocationSize(value.`triggerDistanceBeforeManeuver`)
            + FfiConverterTypeUuid.allocationSize(value.`utteranceId`)
    )

    override fun write(value: SpokenInstruction, buf: ByteBuffer) {
        // Keep this order in step with read; the first two fields are both strings, so swapping
        // them would mix up the text and the SSML without raising any error.
        FfiConverterString.write(value.`text`, buf)
        FfiConverterOptionalString.write(value.`ssml`, buf)
        FfiConverterDouble.write(value.`triggerDistanceBeforeManeuver`, buf)
        FfiConverterTypeUuid.write(value.`utteranceId`, buf)
    }
}
