/*
 * Its equals and hashCode are written by hand because the generated ones would compare the
 * properties ByteArray by reference.
 */
package uniffi.ferrostar

/**
 * A point the route visits. properties holds the routing engine's own waypoint data, if any;
 * equality compares its bytes.
 */
data class Waypoint (
    var `coordinate`: GeographicCoordinate,
    var `kind`: WaypointKind,
    var `properties`: kotlin.ByteArray?,
) {
    /**
     * Two null properties count as equal; null against an array does not.
     */
    override fun equals(other: Any?): Boolean =
        other is Waypoint && coordinate == other.coordinate && kind == other.kind &&
            properties.contentEquals(other.properties)

    /**
     * contentHashCode of null is 0, so equal waypoints always hash alike.
     */
    override fun hashCode(): Int = (coordinate.hashCode() * 31 + kind.hashCode()) * 31 + properties.contentHashCode()

    companion object
}
