package uniffi.ferrostar

/**
 * Instructions which should be presented visually through banners or other chrome.
 *
 * These instructions can be thought of as cards that can have primary, secondary, and sub content.
 */
data class VisualInstruction (
    var primaryContent: VisualInstructionContent, 
    var secondaryContent: VisualInstructionContent?, 
    var subContent: VisualInstructionContent?, 
    var triggerDistanceBeforeManeuver: Double, 
) {
    /**
     * The empty companion object lets companion extension functions be declared for
     * VisualInstruction.
     */
    companion object
}
