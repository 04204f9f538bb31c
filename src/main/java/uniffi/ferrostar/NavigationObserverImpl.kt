/*
 * Forwards each NavigationObserver callback to a native observer. Every method lowers its
 * arguments with the matching FfiConverter types and calls the native method inside
 * uniffiRustCall. The handle it passes is a fresh one from uniffiCloneHandle, never handle itself.
 * handle is only ever cloned here, and UniffiCleanAction frees it once, through the cleaner, on
 * destroy, on close or after the object becomes unreachable. No callback may be forwarded after
 * destroy, because it would clone a freed handle.
 */
package uniffi.ferrostar

/**
 * A NavigationObserver that lives on the native side.
 */
open class NavigationObserverImpl : Disposable, AutoCloseable, NavigationObserver {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    override fun `onGetInitialState`(`state`: NavState) = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationobserver_on_get_initial_state(uniffiCloneHandle(), FfiConverterTypeNavState.lower(`state`), status)
    }

    override fun `onUserLocationUpdate`(`location`: UserLocation, `state`: NavState) = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationobserver_on_user_location_update(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`location`), FfiConverterTypeNavState.lower(`state`), status)
    }

    override fun `onAdvanceToNextStep`(`state`: NavState) = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationobserver_on_advance_to_next_step(uniffiCloneHandle(), FfiConverterTypeNavState.lower(`state`), status)
    }

    override fun `onRouteAvailable`(`route`: Route) = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationobserver_on_route_available(uniffiCloneHandle(), FfiConverterTypeRoute.lower(`route`), status)
    }

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Runs once for every forwarded callback. Each clone is a separate handle, and the native
     * method receives that clone in place of handle.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_navigationobserver(handle, status)
    }

    /**
     * Holds nothing but the handle, and this is what the cleaner runs. It frees only the native
     * observer and touches no Kotlin state.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_navigationobserver(handle, status)
            }
        }
    }

    companion object
}
