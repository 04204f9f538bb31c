/*
 * Holds a spoken instruction's text, optional SSML, trigger distance and utterance UUID.
 */
package uniffi.ferrostar

data class SpokenInstruction(
    var `text`: kotlin.String, 
    var `ssml`: kotlin.String?, 
    var `triggerDistanceBeforeManeuver`: kotlin.Double, 
    var `utteranceId`: java.util.UUID, 
) {
    companion object
}
