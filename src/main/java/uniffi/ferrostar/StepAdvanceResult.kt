/*
 * Pairs whether to advance the step with the condition to use next; destroy releases both fields.
 */
package uniffi.ferrostar

data class StepAdvanceResult (
    var `shouldAdvance`: kotlin.Boolean, 
    var `nextIteration`: StepAdvanceCondition, 
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`shouldAdvance`, 
            this.`nextIteration`
        )
    }
    companion object
}
