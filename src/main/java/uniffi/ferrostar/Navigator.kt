/*
 * Wraps a native navigator behind a reference count, so that destroy can't free it while one of
 * its methods is running. The three NavState methods go through callWithHandle, which raises
 * callCounter, hands a fresh clone of handle to the native call and lowers the count afterwards.
 * Whichever of destroy or the last finishing call brings the count to zero runs cleanable and
 * frees the native object. A call made after that throws IllegalStateException.
 */
package uniffi.ferrostar

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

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
    fun `getInitialState`(`location`: UserLocation): NavState = FfiConverterTypeNavState.lift(callWithHandle { uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_get_initial_state(it, FfiConverterTypeUserLocation.lower(`location`), status)
    } })

    // The state after a new fix: snapped to the route, progress, deviation, steps advanced as the conditions say
    fun `updateUserLocation`(`location`: UserLocation, `state`: NavState): NavState = FfiConverterTypeNavState.lift(callWithHandle { uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_update_user_location(it, FfiConverterTypeUserLocation.lower(`location`), FfiConverterTypeNavState.lower(`state`), status)
    } })

    // The state with the current step done
    fun `advanceToNextStep`(`state`: NavState): NavState = FfiConverterTypeNavState.lift(callWithHandle { uniffiRustCall { status ->
        UniffiLib.uniffi_ferrostar_fn_method_navigator_advance_to_next_step(it, FfiConverterTypeNavState.lower(`state`), status)
    } })

    /**
     * Only the first destroy sets this, so a second destroy can't drop the owner's reference
     * twice.
     */
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, which destroy drops; each call in progress adds one
    private val callCounter = AtomicLong(1L)

    // Runs block on a fresh clone of the handle; the raised counter keeps the native object alive meanwhile
    private inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Raises the counter unless it is already 0, which means the native object was freed.
        // compareAndSet retries when another thread changed the count between get and set, so no
        // increment is lost.
        do {
            val c = callCounter.get()
            if (c == 0L) error("${javaClass.simpleName} object has already been destroyed")
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            return block(uniffiCloneHandle())
        } finally {
            // This runs even when the native call throws. Example: one call in progress makes the
            // count 2, destroy takes it to 1, and this drop takes it to 0 and frees the object
            // here.
            if (callCounter.decrementAndGet() == 0L) cleanable?.clean()
        }
    }

    // Frees the native object once the calls in progress are done; only the first call does
    override fun destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) cleanable?.clean()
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
