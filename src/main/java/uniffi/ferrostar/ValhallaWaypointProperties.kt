/*
 * Holds optional per-waypoint settings as a mutable data class whose every field is nullable and
 * defaults to null, so callers set only what they need, with value equality and copy().
 */
package uniffi.ferrostar

/**
 * Represents the set of properties that can be specified for a waypoint.
 */
data class ValhallaWaypointProperties(
    var heading: UShort? = null,
    var headingTolerance: UShort? = null,
    var minimumReachability: UShort? = null,
    var radius: UShort? = null,
    var preferredSide: ValhallaWaypointPreferredSide? = null,
    var displayCoordinate: GeographicCoordinate? = null,
    var searchCutoff: UInt? = null,
    var nodeSnapTolerance: UShort? = null,
    var streetSideTolerance: UShort? = null,
    var streetSideMaxDistance: UShort? = null,
    var streetSideCutoff: ValhallaRoadClass? = null,
    var searchFilter: ValhallaLocationSearchFilter? = null,
    var allowUturns: Boolean? = null
) {
    /**
     * Though empty, the companion object lets extension functions be declared on
     * ValhallaWaypointProperties.Companion.
     */
    companion object
}
