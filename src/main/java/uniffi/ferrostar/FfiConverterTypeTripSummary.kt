/*
 * Serializes TripSummary as the distance traveled, the snapped distance traveled, the start time
 * and the optional end time. Both distances are doubles, so swapping their order in read or in
 * write would exchange them without raising any error.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeTripSummary: FfiConverterRustBuffer<TripSummary> {
    override fun read(buf: ByteBuffer): TripSummary {
        return TripSummary(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterTypeUtcDateTime.read(buf),
            FfiConverterOptionalTypeUtcDateTime.read(buf),
        )
    }

    override fun allocationSize(value: TripSummary) = (
            FfiConverterDouble.allocationSize(value.`distanceTraveled`)
            + FfiConverterDouble.allocationSize(value.`snappedDistanceTraveled`)
            + FfiConverterTypeUtcDateTime.allocationSize(value.`startedAt`)
            + FfiConverterOptionalTypeUtcDateTime.allocationSize(value.`endedAt`)
    )

    override fun write(value: TripSummary, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`distanceTraveled`, buf)
        FfiConverterDouble.write(value.`snappedDistanceTraveled`, buf)
        FfiConverterTypeUtcDateTime.write(value.`startedAt`, buf)
        // A trip with no end time costs one tag byte here.
        FfiConverterOptionalTypeUtcDateTime.write(value.`endedAt`, buf)
    }
}
