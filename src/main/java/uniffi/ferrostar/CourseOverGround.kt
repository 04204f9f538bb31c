/*
 * Unsigned shorts, so degrees and accuracy each range 0 to 65535; accuracy may be null.
 */
package uniffi.ferrostar

data class CourseOverGround (
    var `degrees`: kotlin.UShort,
    var `accuracy`: kotlin.UShort?,
) {
    companion object
}
