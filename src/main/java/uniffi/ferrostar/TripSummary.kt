/*
 * Mutable record of raw and snapped distance travelled, with a start time and an optional end
 * time.
 */
package uniffi.ferrostar

data class TripSummary (
    var `distanceTraveled`: kotlin.Double, 
    var `snappedDistanceTraveled`: kotlin.Double, 
    var `startedAt`: java.util.Date, 
    var `endedAt`: java.util.Date?) {
    companion object
}
