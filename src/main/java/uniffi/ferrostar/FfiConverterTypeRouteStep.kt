/*
 * Converts a RouteStep to and from a flat byte layout in a ByteBuffer by handing each of its
 * twelve fields to that field type's converter. read rebuilds the step field by field, and write
 * emits the same fields in the same order. allocationSize adds up the per-field sizes so a buffer
 * can be sized before write runs. The three methods share no state; what ties them together is
 * that they use the same field order and the same per-field converters.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRouteStep: FfiConverterRustBuffer<RouteStep> {
    override fun read(buf: ByteBuffer): RouteStep {
        // Arguments are consumed positionally from buf, so their order must match both the
        // RouteStep constructor parameters and the order write uses. Swapping two fields of the
        // same type, such as distance and duration, would silently mix them up instead of failing.
        return RouteStep(
            FfiConverterSequenceTypeGeographicCoordinate.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeVisualInstruction.read(buf),
            FfiConverterSequenceTypeSpokenInstruction.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterSequenceTypeIncident.read(buf),
            FfiConverterOptionalTypeDrivingSide.read(buf),
            FfiConverterOptionalUByte.read(buf),
        )
    }

    /**
     * The result is the byte count write consumes for this value: the sum of each field
     * converter's own allocationSize, taken in the same order as write.
     */
    override fun allocationSize(value: RouteStep) = (
            FfiConverterSequenceTypeGeographicCoordinate.allocationSize(value.`geometry`) +
            FfiConverterDouble.allocationSize(value.`distance`) +
            FfiConverterDouble.allocationSize(value.`duration`) +
            FfiConverterOptionalString.allocationSize(value.`roadName`) +
            FfiConverterSequenceString.allocationSize(value.`exits`) +
            FfiConverterString.allocationSize(value.`instruction`) +
            FfiConverterSequenceTypeVisualInstruction.allocationSize(value.`visualInstructions`) +
            FfiConverterSequenceTypeSpokenInstruction.allocationSize(value.`spokenInstructions`) +
            FfiConverterOptionalSequenceString.allocationSize(value.`annotations`) +
            FfiConverterSequenceTypeIncident.allocationSize(value.`incidents`) +
            FfiConverterOptionalTypeDrivingSide.allocationSize(value.`drivingSide`) +
            FfiConverterOptionalUByte.allocationSize(value.`roundaboutExitNumber`)
    )

    override fun write(value: RouteStep, buf: ByteBuffer) {
        FfiConverterSequenceTypeGeographicCoordinate.write(value.`geometry`, buf)
        FfiConverterDouble.write(value.`distance`, buf)
        FfiConverterDouble.write(value.`duration`, buf)
        FfiConverterOptionalString.write(value.`roadName`, buf)
        FfiConverterSequenceString.write(value.`exits`, buf)
        FfiConverterString.write(value.`instruction`, buf)
        FfiConverterSequenceTypeVisualInstruction.write(value.`visualInstructions`, buf)
        FfiConverterSequenceTypeSpokenInstruction.write(value.`spokenInstructions`, buf)
        FfiConverterOptionalSequenceString.write(value.`annotations`, buf)
        FfiConverterSequenceTypeIncident.write(value.`incidents`, buf)
        FfiConverterOptionalTypeDrivingSide.write(value.`drivingSide`, buf)
        FfiConverterOptionalUByte.write(value.`roundaboutExitNumber`, buf)
    }
}
