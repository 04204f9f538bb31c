/*
 * Moves an Incident through a ByteBuffer. write puts its nineteen fields in one after another,
 * each with that field's own converter. read takes them back in the same order and passes them
 * positionally to the Incident constructor. allocationSize adds up the per-field sizes so the
 * buffer can be sized before writing. No field names or tags are written here, so all three
 * methods must list the fields in the same order with the same converters, or every later field
 * would be read from the wrong bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeIncident: FfiConverterRustBuffer<Incident> {
    override fun read(buf: ByteBuffer): Incident {
        // Each argument is read from buf's current position, which then moves forward. The
        // argument order therefore decides which constructor parameter gets which value, and it
        // must match the sequence of calls in write.
        return Incident(
            FfiConverterString.read(buf),
            FfiConverterTypeIncidentType.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeUtcDateTime.read(buf),
            FfiConverterOptionalTypeUtcDateTime.read(buf),
            FfiConverterOptionalTypeUtcDateTime.read(buf),
            FfiConverterOptionalTypeImpact.read(buf),
            FfiConverterSequenceTypeBlockedLane.read(buf),
            FfiConverterOptionalTypeCongestion.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalTypeBoundingBox.read(buf),
        )
    }

    /**
     * The total must equal the number of bytes write produces for the same value, so each term
     * pairs with one write call below. The terms take the actual field values, so a longer
     * description or more affected road names gives a larger total.
     */
    override fun allocationSize(value: Incident) = (
            FfiConverterString.allocationSize(value.id)
                    + FfiConverterTypeIncidentType.allocationSize(value.incidentType)
                    + FfiConverterOptionalString.allocationSize(value.description)
                    + FfiConverterOptionalString.allocationSize(value.longDescription)
                    + FfiConverterOptionalTypeUtcDateTime.allocationSize(value.creationTime)
                    + FfiConverterOptionalTypeUtcDateTime.allocationSize(value.startTime)
                    + FfiConverterOptionalTypeUtcDateTime.allocationSize(value.endTime)
                    + FfiConverterOptionalTypeImpact.allocationSize(value.impact)
                    + FfiConverterSequenceTypeBlockedLane.allocationSize(value.lanesBlocked)
                    + FfiConverterOptionalTypeCongestion.allocationSize(value.congestion)
                    + FfiConverterOptionalBoolean.allocationSize(value.closed)
                    + FfiConverterULong.allocationSize(value.geometryIndexStart)
                    + FfiConverterOptionalULong.allocationSize(value.geometryIndexEnd)
                    + FfiConverterOptionalString.allocationSize(value.subType)
                    + FfiConverterOptionalString.allocationSize(value.subTypeDescription)
                    + FfiConverterOptionalString.allocationSize(value.iso31661Alpha2)
                    + FfiConverterOptionalString.allocationSize(value.iso31661Alpha3)
                    + FfiConverterSequenceString.allocationSize(value.affectedRoadNames)
                    + FfiConverterOptionalTypeBoundingBox.allocationSize(value.bbox)
            )

    /**
     * Writing starts at buf's current position and needs at least allocationSize(value) bytes
     * remaining, or ByteBuffer throws BufferOverflowException partway through. On return the
     * position sits just past the bbox bytes.
     */
    override fun write(value: Incident, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterTypeIncidentType.write(value.incidentType, buf)
        FfiConverterOptionalString.write(value.description, buf)
        FfiConverterOptionalString.write(value.longDescription, buf)
        FfiConverterOptionalTypeUtcDateTime.write(value.creationTime, buf)
        FfiConverterOptionalTypeUtcDateTime.write(value.startTime, buf)
        FfiConverterOptionalTypeUtcDateTime.write(value.endTime, buf)
        FfiConverterOptionalTypeImpact.write(value.impact, buf)
        FfiConverterSequenceTypeBlockedLane.write(value.lanesBlocked, buf)
        FfiConverterOptionalTypeCongestion.write(value.congestion, buf)
        FfiConverterOptionalBoolean.write(value.closed, buf)
        // The start index goes through the plain ULong converter and the end index through the
        // optional one, so only the start is always present. read uses the same pair in the same
        // order.
        FfiConverterULong.write(value.geometryIndexStart, buf)
        FfiConverterOptionalULong.write(value.geometryIndexEnd, buf)
        FfiConverterOptionalString.write(value.subType, buf)
        FfiConverterOptionalString.write(value.subTypeDescription, buf)
        FfiConverterOptionalString.write(value.iso31661Alpha2, buf)
        FfiConverterOptionalString.write(value.iso31661Alpha3, buf)
        FfiConverterSequenceString.write(value.affectedRoadNames, buf)
        FfiConverterOptionalTypeBoundingBox.write(value.bbox, buf)
    }
}
