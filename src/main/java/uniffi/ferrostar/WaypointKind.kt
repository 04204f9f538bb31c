/*
 * Two waypoint kinds, BREAK and VIA, held in Waypoint.kind.
 */
package uniffi.ferrostar

enum class WaypointKind {
    BREAK,
    VIA,
    ;
    companion object
}
