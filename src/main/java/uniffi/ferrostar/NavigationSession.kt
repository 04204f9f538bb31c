/*
 * Wraps a native navigation session and forwards the four NavigationSessionInterface calls to it.
 * Each method lowers its Kotlin arguments with the FfiConverter types and calls the native method
 * on a fresh clone of handle. It then lifts the result back into a NavState or a Route. The caller
 * carries the state from call to call: getInitialState gives the first NavState, which is then
 * passed to updateUserLocation or advanceToNextStep, and their result replaces it. handle itself
 * is freed once, by UniffiCleanAction through the cleaner, so no method may run after destroy.
 */
package uniffi.ferrostar

/**
 * Native navigation session: each location update gives the next NavState.
 */
open class NavigationSession : Disposable, AutoCloseable, NavigationSessionInterface {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    override fun `advanceToNextStep`(`state`: NavState): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationsession_advance_to_next_step(uniffiCloneHandle(), FfiConverterTypeNavState.lower(`state`), status)
    })

    override fun `getInitialState`(`location`: UserLocation): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationsession_get_initial_state(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`location`), status)
    })

    override fun `route`(): Route = FfiConverterTypeRoute.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationsession_route(uniffiCloneHandle(), status)
    })

    override fun `updateUserLocation`(`location`: UserLocation, `state`: NavState): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationsession_update_user_location(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`location`), FfiConverterTypeNavState.lower(`state`), status)
    })

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Called by every forwarding method. The clone, not handle, is what the native method
     * receives, so handle stays for UniffiCleanAction alone.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_navigationsession(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_navigationsession(handle, status)
            }
        }
    }

    companion object
}
