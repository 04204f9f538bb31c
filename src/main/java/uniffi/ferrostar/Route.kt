/*
 * All fields are var, and data-class equality compares all five of them, comparing the lists
 * element by element.
 */
package uniffi.ferrostar

/**
 * A route along its line, with the waypoints it visits and its steps.
 */
data class Route (
    var `geometry`: List<GeographicCoordinate>,
    var `bbox`: BoundingBox,
    var `distance`: kotlin.Double,
    var `waypoints`: List<Waypoint>,
    var `steps`: List<RouteStep>,
) {
    companion object
}
