/*
 * Holds an optional name and distance for a waypoint; either one can be null.
 */
package uniffi.ferrostar

data class OsrmWaypointProperties (
    var `name`: kotlin.String?,
    var `distance`: kotlin.Double?,
) {
    companion object
}
