/*
 * The state of a location simulation: the current location, the coordinates still to visit, and
 * the bias applied.
 */
package uniffi.ferrostar

data class LocationSimulationState (
    var `currentLocation`: UserLocation,
    var `remainingLocations`: List<GeographicCoordinate>,
    var `bias`: LocationBias,
) {
    companion object
}
