/*
 * A sealed choice of bias: Left, Right or Random, each carrying one double, or None, which carries
 * nothing.
 */
package uniffi.ferrostar

sealed class LocationBias {
    data class Left(
        val v1: kotlin.Double) : LocationBias() {
        companion object
    }

    data class Right(
        val v1: kotlin.Double) : LocationBias() {
        companion object
    }

    data class Random(
        val v1: kotlin.Double) : LocationBias() {
        companion object
    }

    object None : LocationBias()

    companion object
}
