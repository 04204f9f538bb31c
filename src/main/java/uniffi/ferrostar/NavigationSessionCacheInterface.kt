/*
 * Declares the cache contract: whether a saved session can be resumed, loading its snapshot, and
 * four callbacks receiving navigation state or route updates.
 */
package uniffi.ferrostar

interface NavigationSessionCacheInterface {
    fun `canResume`(): kotlin.Boolean
    fun `load`(): NavigationSessionSnapshot?
    fun `onAdvanceToNextStep`(`state`: NavState)
    fun `onGetInitialState`(`state`: NavState)
    fun `onRouteAvailable`(`route`: Route)
    fun `onUserLocationUpdate`(`location`: UserLocation, `state`: NavState)
    
    companion object
}
