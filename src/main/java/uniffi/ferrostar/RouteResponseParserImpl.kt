/*
 * Forwards parseResponse to a native parser. The response bytes are lowered with
 * FfiConverterByteArray and passed to the native method together with a fresh clone of handle.
 * uniffiRustCallWithError, given the ParsingException companion, turns a declared native error
 * into one of its subclasses. A success is lifted into a list of Route, which may hold several
 * routes. UniffiCleanAction frees handle once through the cleaner, on destroy, on close or when
 * this object becomes unreachable.
 */
package uniffi.ferrostar

/**
 * A RouteResponseParser that lives on the native side.
 */
open class RouteResponseParserImpl : Disposable, AutoCloseable, RouteResponseParser {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Throws(ParsingException::class)
    override fun `parseResponse`(`response`: kotlin.ByteArray): List<Route> = FfiConverterSequenceTypeRoute.lift(uniffiRustCallWithError(ParsingException) { status ->
        UniffiLib.uniffi_ferrostar_fn_method_routeresponseparser_parse_response(uniffiCloneHandle(), FfiConverterByteArray.lower(`response`), status)
    })

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Each parseResponse call takes its own clone.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_routeresponseparser(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_routeresponseparser(handle, status)
            }
        }
    }

    companion object
}
