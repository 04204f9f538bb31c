/*
 * Declares what a navigation recorder offers: it receives route, initial-state, step-advance and
 * location callbacks, and returns the recorded events or a JSON recording, which may throw
 * RecordingException.
 */
package uniffi.ferrostar

interface NavigationRecorderInterface {
    fun getEvents(): List<NavigationRecordingEvent>
    
    @Throws(RecordingException::class)fun getRecordingJson(): String
    
    fun onAdvanceToNextStep(state: NavState)
    
    fun onGetInitialState(state: NavState)
    
    fun onRouteAvailable(route: Route)
    
    fun onUserLocationUpdate(location: UserLocation, state: NavState)
    
    companion object
}
