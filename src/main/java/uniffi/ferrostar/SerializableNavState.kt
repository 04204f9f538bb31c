/*
 * Pairs a trip state with its serializable step advance condition in one mutable data class.
 */
package uniffi.ferrostar

data class SerializableNavState (
    var `tripState`: TripState, 
    var `stepAdvanceCondition`: SerializableStepAdvanceCondition
) {
    
    companion object
}
