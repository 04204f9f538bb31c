/*
 * The eight maneuver modifiers, from U_TURN through the right turns to SHARP_LEFT.
 */
package uniffi.ferrostar

enum class ManeuverModifier {
    U_TURN,
    SHARP_RIGHT,
    RIGHT,
    SLIGHT_RIGHT,
    STRAIGHT,
    SLIGHT_LEFT,
    LEFT,
    SHARP_LEFT,
    ;
    companion object
}
