/*
 * Pairs a trip state with the step advance condition that goes with it.
 */
package uniffi.ferrostar

/**
 * A trip state with the step advance condition that applies to it.
 */
data class NavState (
    var `tripState`: TripState,
    var `stepAdvanceCondition`: StepAdvanceCondition,
) {
    companion object
}
