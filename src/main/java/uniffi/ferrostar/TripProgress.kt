/*
 * Holds the distance to the next maneuver plus the remaining trip distance and duration.
 */
package uniffi.ferrostar

data class TripProgress(
    var `distanceToNextManeuver`: kotlin.Double, 
    var `distanceRemaining`: kotlin.Double, 
    var `durationRemaining`: kotlin.Double, 
) {
    companion object
}
