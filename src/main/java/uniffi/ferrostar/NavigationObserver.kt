/*
 * Every callback returns nothing. onUserLocationUpdate also gets the fix behind the state, and
 * onRouteAvailable gets a Route instead of a state.
 */
package uniffi.ferrostar

/**
 * Told by a NavigationSession of every state it hands out.
 */
public interface NavigationObserver {
    fun `onGetInitialState`(`state`: NavState)

    fun `onUserLocationUpdate`(`location`: UserLocation, `state`: NavState)

    fun `onAdvanceToNextStep`(`state`: NavState)

    fun `onRouteAvailable`(`route`: Route)

    companion object
}
