/*
 * Closed set of lane positions; the empty companion lets extensions attach static members.
 */
package uniffi.ferrostar

enum class BlockedLane {
    LEFT,
    LEFT_CENTER,
    LEFT_TURN_LANE,
    CENTER,
    RIGHT,
    RIGHT_CENTER,
    RIGHT_TURN_LANE,
    HOV,
    ;
    companion object
}
