/*
 * Represents a trip as exactly one of three cases: idle with a location that may be unknown,
 * navigating with raw and snapped locations and the remaining route data, or complete with a
 * summary.
 */
package uniffi.ferrostar

sealed class TripState {
    data class Idle(val `userLocation`: UserLocation?) : TripState()

    data class Navigating(
        val `currentStepGeometryIndex`: kotlin.ULong?, 
        val `userLocation`: UserLocation, 
        val `snappedUserLocation`: UserLocation, 
        val `remainingSteps`: List<RouteStep>, 
        val `remainingWaypoints`: List<Waypoint>, 
        val `progress`: TripProgress, 
        val `summary`: TripSummary, 
        val `deviation`: RouteDeviation, 
        val `visualInstruction`: VisualInstruction?, 
        val `spokenInstruction`: SpokenInstruction?, 
        val `annotationJson`: kotlin.String?) : TripState()
    
    data class Complete(
        val `userLocation`: UserLocation, 
        val `summary`: TripSummary) : TripState()
    
    /**
     * The empty companion gives extension members a place to attach.
     */
    companion object
}
