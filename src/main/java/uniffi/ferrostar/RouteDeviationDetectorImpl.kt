/*
 * Forwards checkRouteDeviation to a native detector. The route and the trip state are lowered with
 * their FfiConverter types, the native method gets a fresh clone of handle, and the result is
 * lifted into a RouteDeviation. handle itself is only cloned here. UniffiCleanAction frees it
 * once, through the cleaner, on destroy, on close or when this object becomes unreachable. After
 * destroy, checkRouteDeviation must not be called.
 */
package uniffi.ferrostar

/**
 * A RouteDeviationDetector that lives on the native side.
 */
open class RouteDeviationDetectorImpl : Disposable, AutoCloseable, RouteDeviationDetector {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    override fun `checkRouteDeviation`(`route`: Route, `tripState`: TripState): RouteDeviation = FfiConverterTypeRouteDeviation.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_routedeviationdetector_check_route_deviation(uniffiCloneHandle(), FfiConverterTypeRoute.lower(`route`), FfiConverterTypeTripState.lower(`tripState`), status)
    })

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Each checkRouteDeviation call takes its own clone, and handle stays owned here.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_routedeviationdetector(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_routedeviationdetector(handle, status)
            }
        }
    }

    companion object
}
