/*
 * A mutable pair of doubles; its empty companion object lets extension functions be attached.
 */
package uniffi.ferrostar

/**
 * A point in degrees of latitude and longitude.
 */
data class GeographicCoordinate (
    var `lat`: kotlin.Double,
    var `lng`: kotlin.Double,
) {
    companion object
}
