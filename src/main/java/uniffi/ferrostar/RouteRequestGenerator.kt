/*
 * Builds a RouteRequest from the user's location and waypoints, or throws
 * RoutingRequestGenerationException.
 */
package uniffi.ferrostar

public interface RouteRequestGenerator {
    @Throws(RoutingRequestGenerationException::class)
    fun `generateRequest`(`userLocation`: UserLocation, `waypoints`: List<Waypoint>): RouteRequest

    companion object
}
