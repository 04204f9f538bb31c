/*
 * Sealed, so a when over its subclasses, here only WaypointWithinRange, can be exhaustive without
 * an else branch.
 */
package uniffi.ferrostar

sealed class WaypointAdvanceMode {
    // The next waypoint counts as reached within this many metres
    data class WaypointWithinRange(
        val v1: kotlin.Double) : WaypointAdvanceMode() {
        companion object
    }

    companion object
}
