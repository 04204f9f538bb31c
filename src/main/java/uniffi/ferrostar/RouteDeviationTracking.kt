/*
 * Chooses how route deviation is tracked: not at all, by a fixed distance threshold, or by a
 * RouteDeviationDetector.
 */
package uniffi.ferrostar

sealed class RouteDeviationTracking {
    object None : RouteDeviationTracking()

    /**
     * Off route when a fix at least this accurate (metres) lies farther than
     * maxAcceptableDeviation metres from the route line.
     */
    data class StaticThreshold(
        val `minimumHorizontalAccuracy`: kotlin.UShort,
        val `maxAcceptableDeviation`: kotlin.Double) : RouteDeviationTracking() {
        // For Java, which can't call the constructor Kotlin makes for a UShort parameter; the last
        // argument is always null.
        constructor(minimumHorizontalAccuracy: Short, maxAcceptableDeviation: Double, unused: Nothing?) :
            this(minimumHorizontalAccuracy.toUShort(), maxAcceptableDeviation)

        companion object
    }

    /**
     * The detector is called with the route and the trip state, as RouteDeviationDetector defines.
     * Data-class equality compares the detector objects themselves.
     */
    data class Custom(
        val `detector`: RouteDeviationDetector) : RouteDeviationTracking() {
        companion object
    }

    companion object
}
