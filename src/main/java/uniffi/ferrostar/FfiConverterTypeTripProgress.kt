/*
 * Serializes TripProgress as three doubles: the distance to the next maneuver, the distance
 * remaining and the duration remaining. All three have the same type, so a mismatch between the
 * order in read and the order in write would swap values without raising any error.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeTripProgress: FfiConverterRustBuffer<TripProgress> {
    override fun read(buf: ByteBuffer): TripProgress {
        return TripProgress(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: TripProgress) = (
            FfiConverterDouble.allocationSize(value.`distanceToNextManeuver`)
            + FfiConverterDouble.allocationSize(value.`distanceRemaining`)
            + FfiConverterDouble.allocationSize(value.`durationRemaining`)
    )

    override fun write(value: TripProgress, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`distanceToNextManeuver`, buf)
        FfiConverterDouble.write(value.`distanceRemaining`, buf)
        FfiConverterDouble.write(value.`durationRemaining`, buf)
    }
}
