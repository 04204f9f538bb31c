/*
 * A heading with accuracy, both as UShort, plus the time it was taken.
 */
package uniffi.ferrostar

data class Heading (
    var `trueHeading`: kotlin.UShort,
    var `accuracy`: kotlin.UShort,
    var `timestamp`: java.time.Instant,
) {
    companion object
}
