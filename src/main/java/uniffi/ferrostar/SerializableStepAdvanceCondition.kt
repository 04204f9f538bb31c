/*
 * Mirrors the step advance conditions as plain values that are compared field by field.
 * OrAdvanceConditions and AndAdvanceConditions nest further conditions in lists, so the conditions
 * can form a tree of any depth. Distances and accuracy limits are UShort, so each lies between 0
 * and 65535.
 */
package uniffi.ferrostar

// A step advance condition as data, as the navigation recorder stores it
sealed class SerializableStepAdvanceCondition {
    object Manual : SerializableStepAdvanceCondition()

    data class DistanceToEndOfStep(
        val `distance`: kotlin.UShort,
        val `minimumHorizontalAccuracy`: kotlin.UShort) : SerializableStepAdvanceCondition()

    data class DistanceFromStep(
        val `distance`: kotlin.UShort,
        val `minimumHorizontalAccuracy`: kotlin.UShort,
        val `calculationPolicy`: DeviationCalculationPolicy) : SerializableStepAdvanceCondition()

    /**
     * DistanceEntryExit and DistanceEntryAndSnappedExit hold the same four fields; only the case
     * tells them apart.
     */
    data class DistanceEntryExit(
        val `distanceToEndOfStep`: kotlin.UShort,
        val `distanceAfterEndStep`: kotlin.UShort,
        val `minimumHorizontalAccuracy`: kotlin.UShort,
        val `hasReachedEndOfCurrentStep`: kotlin.Boolean) : SerializableStepAdvanceCondition()

    data class DistanceEntryAndSnappedExit(
        val `distanceToEndOfStep`: kotlin.UShort,
        val `distanceAfterEndStep`: kotlin.UShort,
        val `minimumHorizontalAccuracy`: kotlin.UShort,
        val `hasReachedEndOfCurrentStep`: kotlin.Boolean) : SerializableStepAdvanceCondition()

    /**
     * This type accepts an empty conditions list; what such a list means is decided where the
     * condition is applied.
     */
    data class OrAdvanceConditions(
        val `conditions`: List<SerializableStepAdvanceCondition>) : SerializableStepAdvanceCondition()

    data class AndAdvanceConditions(
        val `conditions`: List<SerializableStepAdvanceCondition>) : SerializableStepAdvanceCondition()

    companion object
}
