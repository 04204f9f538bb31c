/*
 * Separates the two kinds of recorded payload: a new route, or a trip state paired with its step
 * advance condition. Because the class is sealed, a when over it is exhaustive with just
 * RouteUpdate and StateUpdate.
 */
package uniffi.ferrostar

sealed class NavigationRecordingEventData {
    
        data class RouteUpdate(
                val `route`: Route) : NavigationRecordingEventData() {
                companion object
            }
                data class StateUpdate(
                val `tripState`: TripState, 
                val `stepAdvanceCondition`: SerializableStepAdvanceCondition) : NavigationRecordingEventData() {
                companion object
            }
        
            companion object
}
