/*
 * Bundles the navigation settings; the arrival step gets its own advance condition, separate from
 * the condition for every other step.
 */
package uniffi.ferrostar

data class NavigationControllerConfig (
    var `waypointAdvance`: WaypointAdvanceMode,
    var `stepAdvanceCondition`: StepAdvanceCondition,
    var `arrivalStepAdvanceCondition`: StepAdvanceCondition,
    var `routeDeviationTracking`: RouteDeviationTracking,
    var `snappedLocationCourseFiltering`: CourseFiltering,
) {
    companion object
}
