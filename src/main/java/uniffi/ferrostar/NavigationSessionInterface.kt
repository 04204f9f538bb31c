/*
 * Declares a session that builds an initial NavState from a location and returns updated state on
 * step advances and location updates.
 */
package uniffi.ferrostar

interface NavigationSessionInterface {
    fun `advanceToNextStep`(`state`: NavState): NavState
    fun `getInitialState`(`location`: UserLocation): NavState
    fun `route`(): Route
    fun `updateUserLocation`(`location`: UserLocation, `state`: NavState): NavState
    
    companion object
}
