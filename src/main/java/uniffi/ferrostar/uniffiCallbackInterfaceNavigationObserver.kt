/*
 * Delivers native navigation events to a Kotlin NavigationObserver kept in
 * FfiConverterTypeNavigationObserver.handleMap under a Long handle. Each event object lifts its
 * buffers (states to NavState, the location to UserLocation, the route to Route), then calls the
 * matching observer method through uniffiTraitInterfaceCall. Every observer method returns Unit,
 * so nothing is written to uniffiOutReturn. An exception thrown by the observer reaches native
 * code as status code 2 with its toString text.
 */
package uniffi.ferrostar

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceNavigationObserver {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Native code calls this when it releases the handle, so the map stops holding the
            // observer for it.
            FfiConverterTypeNavigationObserver.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeNavigationObserver.handleMap.clone(handle)
        }
    }
    internal object onGetInitialState : UniffiCallbackInterfaceNavigationObserverMethod0 {
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationObserver.handleMap.get(uniffiHandle)
            // Lifting happens inside makeCall, so a state buffer that fails to decode is reported
            // through the status just like an exception from the observer.
            val makeCall = { -> uniffiObj.`onGetInitialState`(FfiConverterTypeNavState.lift(`state`)) }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onUserLocationUpdate : UniffiCallbackInterfaceNavigationObserverMethod1 {
        override fun callback(`uniffiHandle`: Long, `location`: RustBuffer.ByValue, `state`: RustBuffer.ByValue, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationObserver.handleMap.get(uniffiHandle)
            // Arguments are lifted left to right; if the location fails to lift, the state is
            // never lifted and the observer is not called.
            val makeCall = { -> uniffiObj.`onUserLocationUpdate`(FfiConverterTypeUserLocation.lift(`location`), FfiConverterTypeNavState.lift(`state`)) }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onAdvanceToNextStep : UniffiCallbackInterfaceNavigationObserverMethod2 {
        override fun callback(`uniffiHandle`: Long, `state`: RustBuffer.ByValue, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationObserver.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`onAdvanceToNextStep`(FfiConverterTypeNavState.lift(`state`)) }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object onRouteAvailable : UniffiCallbackInterfaceNavigationObserverMethod3 {
        override fun callback(`uniffiHandle`: Long, `route`: RustBuffer.ByValue, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationObserver.handleMap.get(uniffiHandle)
            // The only event without a NavState: it carries just the lifted Route.
            val makeCall = { -> uniffiObj.`onRouteAvailable`(FfiConverterTypeRoute.lift(`route`)) }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * Passed positionally as free, clone, then the four events in the Method0 to Method3 order of
     * their callback types.
     */
    internal var vtable = UniffiVTableCallbackInterfaceNavigationObserver.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onGetInitialState,
        onUserLocationUpdate,
        onAdvanceToNextStep,
        onRouteAvailable,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // After this call native code can invoke these callbacks for any observer handle it holds.
        lib.uniffi_ferrostar_fn_init_callback_vtable_navigationobserver(vtable)
    }
}
