/*
 * Two-valued side of the road; the empty companion allows extension members.
 */
package uniffi.ferrostar

enum class DrivingSide {
    LEFT,
    RIGHT,
    ;
    companion object
}
