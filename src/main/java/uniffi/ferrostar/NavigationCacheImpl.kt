/*
 * Forwards save, load and delete to a native object that it holds through a handle. Every call
 * passes a handle cloned through uniffiCloneHandle rather than the stored one, and the stored
 * handle is freed once by UniffiCleanAction, either on destroy or close, or after this object
 * becomes unreachable. Any error from a native call is handled by uniffiRustCall.
 */
package uniffi.ferrostar

/**
 * A NavigationCache that lives on the native side.
 */
open class NavigationCacheImpl : Disposable, AutoCloseable, NavigationCache {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * The byte array is lowered into a buffer before the call.
     */
    override fun `save`(`record`: kotlin.ByteArray) = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationcache_save(uniffiCloneHandle(), FfiConverterByteArray.lower(`record`), status)
    }

    /**
     * The returned buffer is lifted by FfiConverterOptionalByteArray into the nullable result.
     */
    override fun `load`(): kotlin.ByteArray? = FfiConverterOptionalByteArray.lift(uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationcache_load(uniffiCloneHandle(), status)
    })

    override fun `delete`() = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigationcache_delete(uniffiCloneHandle(), status)
    }

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Returns a new handle from the native clone call, which leaves the stored handle for the
     * cleaner to free.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_navigationcache(handle, status)
    }

    /**
     * Captures only the handle and runs the native free call on it.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_navigationcache(handle, status)
            }
        }
    }

    companion object
}
