/*
 * One instruction's text with optional maneuver, exit angle and lanes; exitNumbers is never null
 * but may be empty.
 */
package uniffi.ferrostar

data class VisualInstructionContent (
    var `text`: kotlin.String,
    var `maneuverType`: ManeuverType?,
    var `maneuverModifier`: ManeuverModifier?,
    var `roundaboutExitDegrees`: kotlin.UShort?,
    var `laneInfo`: List<LaneInfo>?,
    var `exitNumbers`: List<kotlin.String>,
) {
    companion object
}
