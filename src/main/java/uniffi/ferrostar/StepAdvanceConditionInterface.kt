package uniffi.ferrostar

/**
 * Results are nullable; StepAdvanceCondition returns null when a call is refused.
 */
interface StepAdvanceConditionInterface {
    
    fun `newInstance`(): StepAdvanceCondition?
    
    fun `shouldAdvanceStep`(`tripState`: TripState): StepAdvanceResult?
    
    companion object
}
