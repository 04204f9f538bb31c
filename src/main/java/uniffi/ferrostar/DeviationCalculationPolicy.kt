/*
 * Picks whether deviation is judged against the current step or the entire route.
 */
package uniffi.ferrostar

enum class DeviationCalculationPolicy {
    CURRENT_STEP,
    ENTIRE_ROUTE,
    ;
    companion object
}
