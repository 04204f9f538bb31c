/*
 * Holds one step of a route as a mutable data class: its path as coordinates, length and duration,
 * road name and exits, text, visual and spoken instructions, incidents and optional annotations,
 * driving side and roundabout exit number.
 */
package uniffi.ferrostar

/**
 * Every property is a var, so a step can be changed in place, and the generated equals and
 * hashCode compare all twelve properties.
 */
data class RouteStep (
    var `geometry`: List<GeographicCoordinate>, 
    var `distance`: kotlin.Double, 
    var `duration`: kotlin.Double, 
    var `roadName`: kotlin.String?, 
    var `exits`: List<kotlin.String>, 
    var `instruction`: kotlin.String, 
    var `visualInstructions`: List<VisualInstruction>, 
    var `spokenInstructions`: List<SpokenInstruction>, 
    var `annotations`: List<kotlin.String>?, 
    var `incidents`: List<Incident>, 
    var `drivingSide`: DrivingSide?, 
    var `roundaboutExitNumber`: kotlin.UByte?
) {
    // For Java, which can't call the constructor Kotlin makes for a UByte parameter; the last two
    // arguments are always null.
    constructor(geometry: List<GeographicCoordinate>, distance: Double, duration: Double, roadName: String?, exits: List<String>,
        instruction: String, visualInstructions: List<VisualInstruction>, spokenInstructions: List<SpokenInstruction>,
        annotations: List<String>?, incidents: List<Incident>, drivingSide: DrivingSide?, roundaboutExitNumber: Nothing?, unused: Nothing?) :
        this(geometry, distance, duration, roadName, exits, instruction, visualInstructions, spokenInstructions, annotations, incidents,
            drivingSide, roundaboutExitNumber)
    
    /**
     * The empty companion object lets other code attach extension functions callable as
     * RouteStep.name.
     */
    companion object
}
