/*
 * Forwards generateRequest to a native generator. The location and the waypoint list are lowered
 * with their FfiConverter types and passed to the native method together with a fresh clone of
 * handle. uniffiRustCallWithError, given RoutingRequestGenerationException, lets a declared native
 * error come out as that exception. A successful result is lifted into a RouteRequest.
 * UniffiCleanAction frees handle once through the cleaner, on destroy, on close or when this
 * object is unreachable.
 */
package uniffi.ferrostar

/**
 * A RouteRequestGenerator that lives on the native side.
 */
open class RouteRequestGeneratorImpl : Disposable, AutoCloseable, RouteRequestGenerator {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Throws(RoutingRequestGenerationException::class)
    override fun `generateRequest`(`userLocation`: UserLocation, `waypoints`: List<Waypoint>): RouteRequest = FfiConverterTypeRouteRequest.lift(uniffiRustCallWithError(RoutingRequestGenerationException) { status ->
        UniffiLib.uniffi_ferrostar_fn_method_routerequestgenerator_generate_request(uniffiCloneHandle(), FfiConverterTypeUserLocation.lower(`userLocation`), FfiConverterSequenceTypeWaypoint.lower(`waypoints`), status)
    })

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Each generateRequest call takes its own clone.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_routerequestgenerator(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_routerequestgenerator(handle, status)
            }
        }
    }

    companion object
}
