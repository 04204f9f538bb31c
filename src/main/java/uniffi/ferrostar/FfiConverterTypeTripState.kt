/*
 * Serializes the TripState sealed class. A variant tag comes first, then that variant's fields, in
 * the same order in read, allocationSize and write. Navigating carries the most data: two user
 * locations, lists of remaining steps and waypoints, progress, summary, deviation, optional
 * instructions and optional annotation JSON. Adding a variant means a new tag in read, a new
 * branch in allocationSize and a new branch in write; the exhaustive when blocks force the last
 * two.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// A 4-byte variant tag (1 Idle, 2 Navigating, 3 Complete), then that variant's fields in order
public object FfiConverterTypeTripState : FfiConverterRustBuffer<TripState>{
    override fun read(buf: ByteBuffer): TripState {
        // The tag is consumed before the branch is chosen. An unknown tag throws after those 4
        // bytes are read, and no field is read.
        return when(buf.getInt()) {
            1 -> TripState.Idle(
                FfiConverterOptionalTypeUserLocation.read(buf),
                )
            // Fields go to the constructor by position. The first UserLocation read is
            // userLocation and the second is snappedUserLocation, which matches the order in
            // write.
            2 -> TripState.Navigating(
                FfiConverterOptionalULong.read(buf),
                FfiConverterTypeUserLocation.read(buf),
                FfiConverterTypeUserLocation.read(buf),
                FfiConverterSequenceTypeRouteStep.read(buf),
                FfiConverterSequenceTypeWaypoint.read(buf),
                FfiConverterTypeTripProgress.read(buf),
                FfiConverterTypeTripSummary.read(buf),
                FfiConverterTypeRouteDeviation.read(buf),
                FfiConverterOptionalTypeVisualInstruction.read(buf),
                FfiConverterOptionalTypeSpokenInstruction.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            3 -> TripState.Complete(
                FfiConverterTypeUserLocation.read(buf),
                FfiConverterTypeTripSummary.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch counts 4 tag bytes plus its fields. For example, Idle with a null location takes
     * 4 + 1 = 5 bytes.
     */
    override fun allocationSize(value: TripState) = when(value) {
        is TripState.Idle -> (
            4UL
            + FfiConverterOptionalTypeUserLocation.allocationSize(value.`userLocation`)
        )
        is TripState.Navigating -> (
            4UL
            + FfiConverterOptionalULong.allocationSize(value.`currentStepGeometryIndex`)
            + FfiConverterTypeUserLocation.allocationSize(value.`userLocation`)
            + FfiConverterTypeUserLocation.allocationSize(value.`snappedUserLocation`)
            + FfiConverterSequenceTypeRouteStep.allocationSize(value.`remainingSteps`)
            + FfiConverterSequenceTypeWaypoint.allocationSize(value.`remainingWaypoints`)
            + FfiConverterTypeTripProgress.allocationSize(value.`progress`)
            + FfiConverterTypeTripSummary.allocationSize(value.`summary`)
            + FfiConverterTypeRouteDeviation.allocationSize(value.`deviation`)
            + FfiConverterOptionalTypeVisualInstruction.allocationSize(value.`visualInstruction`)
            + FfiConverterOptionalTypeSpokenInstruction.allocationSize(value.`spokenInstruction`)
            + FfiConverterOptionalString.allocationSize(value.`annotationJson`)
        )
        is TripState.Complete -> (
            4UL
            + FfiConverterTypeUserLocation.allocationSize(value.`userLocation`)
            + FfiConverterTypeTripSummary.allocationSize(value.`summary`)
        )
    }

    override fun write(value: TripState, buf: ByteBuffer) {
        when(value) {
            is TripState.Idle -> {
                // These tag numbers must stay equal to the ones read expects.
                buf.putInt(1)
                FfiConverterOptionalTypeUserLocation.write(value.`userLocation`, buf)
                Unit
            }
            is TripState.Navigating -> {
                buf.putInt(2)
                FfiConverterOptionalULong.write(value.`currentStepGeometryIndex`, buf)
                FfiConverterTypeUserLocation.write(value.`userLocation`, buf)
                FfiConverterTypeUserLocation.write(value.`snappedUserLocation`, buf)
                FfiConverterSequenceTypeRouteStep.write(value.`remainingSteps`, buf)
                FfiConverterSequenceTypeWaypoint.write(value.`remainingWaypoints`, buf)
                FfiConverterTypeTripProgress.write(value.`progress`, buf)
                FfiConverterTypeTripSummary.write(value.`summary`, buf)
                FfiConverterTypeRouteDeviation.write(value.`deviation`, buf)
                FfiConverterOptionalTypeVisualInstruction.write(value.`visualInstruction`, buf)
                FfiConverterOptionalTypeSpokenInstruction.write(value.`spokenInstruction`, buf)
                FfiConverterOptionalString.write(value.`annotationJson`, buf)
                Unit
            }
            is TripState.Complete -> {
                buf.putInt(3)
                FfiConverterTypeUserLocation.write(value.`userLocation`, buf)
                FfiConverterTypeTripSummary.write(value.`summary`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
