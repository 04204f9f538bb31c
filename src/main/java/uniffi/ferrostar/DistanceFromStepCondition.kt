/*
 * Native-backed object referenced by handle. Construction pairs it with a clean action on the
 * shared cleaner, which frees the handle after the wrapper is unreachable or, earlier, on destroy
 * or close.
 */
package uniffi.ferrostar

/**
 * Native step advance condition on the distance from the step's line.
 */
open class DistanceFromStepCondition : Disposable, AutoCloseable {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle, so this object can still become unreachable
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Frees the native object now instead of when this one becomes unreachable; only the first call does
    override fun destroy() {
        cleanable?.clean()
    }

    /**
     * Makes the wrapper usable in use blocks, which free the native object on exit.
     */
    override fun close() {
        this.destroy()
    }

    /**
     * Yields a separate handle from the native clone call, which nothing in this class frees.
     */
    fun uniffiCloneHandle(): Long = uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_clone_distancefromstepcondition(handle, status)
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_ferrostar_fn_free_distancefromstepcondition(handle, status)
            }
        }
    }

    companion object
}
