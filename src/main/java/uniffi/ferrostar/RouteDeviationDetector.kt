/*
 * Receives the whole route and the trip state on every call and returns a RouteDeviation.
 */
package uniffi.ferrostar

// Decides whether the trip state has left the route (RouteDeviationTracking.Custom)
public interface RouteDeviationDetector {
    fun `checkRouteDeviation`(`route`: Route, `tripState`: TripState): RouteDeviation

    companion object
}
