package uniffi.ferrostar

/**
 * Results are nullable, but StepAdvanceCondition throws instead of returning null when a call is
 * refused.
 */
interface StepAdvanceConditionInterface {
    
    fun `newInstance`(): StepAdvanceCondition?
    
    fun `shouldAdvanceStep`(`tripState`: TripState): StepAdvanceResult?
    
    companion object
}
