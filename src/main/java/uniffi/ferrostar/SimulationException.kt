/*
 * Simulation errors: a polyline problem, which carries its text, or too few points, whose message
 * is empty.
 */
package uniffi.ferrostar

sealed class SimulationException: kotlin.Exception() {
    class PolylineException(
        val `error`: kotlin.String) : SimulationException() {
        override val message
            get() = "error=${ `error` }"
    }

    class NotEnoughPoints : SimulationException() {
        override val message
            get() = ""
    }
}
