/*
 * A value passed between Kotlin and native code; course and speed are optional, and the empty
 * companion object gives a target for extension functions.
 */
package uniffi.ferrostar

/**
 * A location fix; timestamp is when it was taken.
 */
data class UserLocation (
    var `coordinates`: GeographicCoordinate,
    var `horizontalAccuracy`: kotlin.Double,
    var `courseOverGround`: CourseOverGround?,
    var `timestamp`: java.time.Instant,
    var `speed`: Speed?,
) {
    companion object
}
