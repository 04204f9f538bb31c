package uniffi.ferrostar

/**
 * Native navigator of one route; FerrostarKt.createNavigator makes one.
 */
open class Navigator : Disposable, AutoCloseable {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // The state at the first fix: navigating from the route's start, or idle
    fun `getInitialState`(`location`: UserLocation): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_get_initial_state(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`location`), status)
    })

    // The state after a new fix: snapped to the route, progress, deviation, steps advanced as the conditions say
    fun `updateUserLocation`(`location`: UserLocation, `state`: NavState): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_update_user_location(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`location`), FfiConverterTypeNavState.lower(`state`), status)
    })

    // The state with the current step done
    fun `advanceToNextStep`(`state`: NavState): NavState = FfiConverterTypeNavState.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_advance_to_next_step(uniffiCloneHandle(), FfiConverterTypeNavState.lower(`state`), status)
    })

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_navigator(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_navigator(handle, status)
            }
        }
    }

    companion object
}
