/*
 * Entries are read by position in FieldOrder. The free and clone entries come first, then the four
 * observer callbacks in the order NavigationObserver declares them, typed Method0 to Method3.
 * Every entry defaults to null, so each callback must be set before the native side may invoke it.
 * The table itself only carries the function pointers and keeps no observer state.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

// Function table through which the native side calls a Kotlin NavigationObserver
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onGetInitialState", "onUserLocationUpdate", "onAdvanceToNextStep", "onRouteAvailable")
internal open class UniffiVTableCallbackInterfaceNavigationObserver(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onGetInitialState`: UniffiCallbackInterfaceNavigationObserverMethod0? = null,
    @JvmField internal var `onUserLocationUpdate`: UniffiCallbackInterfaceNavigationObserverMethod1? = null,
    @JvmField internal var `onAdvanceToNextStep`: UniffiCallbackInterfaceNavigationObserverMethod2? = null,
    @JvmField internal var `onRouteAvailable`: UniffiCallbackInterfaceNavigationObserverMethod3? = null,
) : Structure() {
    /**
     * Adds Structure.ByValue for passing the table by value. Its six arguments must keep the
     * parent's order, since they are forwarded by position.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onGetInitialState`: UniffiCallbackInterfaceNavigationObserverMethod0? = null,
        `onUserLocationUpdate`: UniffiCallbackInterfaceNavigationObserverMethod1? = null,
        `onAdvanceToNextStep`: UniffiCallbackInterfaceNavigationObserverMethod2? = null,
        `onRouteAvailable`: UniffiCallbackInterfaceNavigationObserverMethod3? = null,
    ): UniffiVTableCallbackInterfaceNavigationObserver(`uniffiFree`, `uniffiClone`, `onGetInitialState`, `onUserLocationUpdate`, `onAdvanceToNextStep`, `onRouteAvailable`), Structure.ByValue
}
