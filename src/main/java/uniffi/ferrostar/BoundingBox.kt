/*
 * Mutable data class whose equality compares both corners with their own equals.
 */
package uniffi.ferrostar

/**
 * The south-west and north-east corners of an area.
 */
data class BoundingBox (
    var `sw`: GeographicCoordinate,
    var `ne`: GeographicCoordinate,
) {
    companion object
}
