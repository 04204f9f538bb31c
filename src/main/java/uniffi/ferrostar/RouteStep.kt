package uniffi.ferrostar

/**
 * Fields are var, so equals and hashCode follow current values; roundaboutExitNumber, as UByte,
 * ranges 0 to 255.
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
    
    companion object
}
