/*
 * A three-valued setting, SAME, OPPOSITE or EITHER, with an empty companion for extensions.
 */
package uniffi.ferrostar

enum class ValhallaWaypointPreferredSide {
    SAME,
    OPPOSITE,
    EITHER,
    ;
    companion object
}
