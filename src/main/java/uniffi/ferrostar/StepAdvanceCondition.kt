/*
 * Wraps a native step-advance condition behind a Long handle and exposes newInstance and
 * shouldAdvanceStep. Every method call goes through callWithHandle, which raises a shared call
 * counter so the native object cannot be freed mid-call, and passes a freshly cloned handle to the
 * native function. The counter starts at 1 for the object's own reference. Destroy or close drops
 * that reference once, and whichever decrement reaches zero runs the cleaner, which frees the
 * native object. Native results are lifted into Kotlin types by the converters.
 */
package uniffi.ferrostar

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class StepAdvanceCondition: Disposable, AutoCloseable, StepAdvanceConditionInterface
{

    // Takes an existing native handle and registers a UniffiCleanAction with UniffiLib.CLEANER
    // that frees that handle when cleaned.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // A zero handle with no cleanable means destroy frees nothing natively, and any method
        // call fails in uniffiCloneHandle.
        this.handle = 0L
        this.cleanable = null
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R? {
// Check and increment the call counter, to keep the object alive.
// This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            // Example: the counter goes from 1 to 2 here; if destroy runs during the call it drops
            // to 1, then the finally block below reaches 0 and cleans.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        } while (true)

        try {
            return block(this.uniffiCloneHandle())
        } finally {
// This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy releases exactly once.
    private val callCounter = AtomicLong(1L)

    @Synchronized
    override fun close() {
        this.destroy()
    }

    override fun destroy() {
// Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
// This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    override fun `newInstance`(): StepAdvanceCondition? =
        callWithHandle {
            val status = UniffiRustCallStatus()
            val newHandle = UniffiLib.uniffi_ferrostar_fn_method_stepadvancecondition_new_instance(it, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            newHandle
        }?.let { FfiConverterTypeStepAdvanceCondition.lift(it) }

    override fun `shouldAdvanceStep`(`tripState`: TripState): StepAdvanceResult? =
        callWithHandle {
            val status = UniffiRustCallStatus()
            val buffer = UniffiLib.uniffi_ferrostar_fn_method_stepadvancecondition_should_advance_step(it, FfiConverterTypeTripState.lower(`tripState`), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            buffer
        }?.let { FfiConverterTypeStepAdvanceResult.lift(it) }

    // Each call asks the native side for a new handle, so method calls never pass the stored
    // handle itself.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ferrostar_fn_clone_stepadvancecondition(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    /**
     * @suppress
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle belongs to a NoHandle object and owns nothing to free.
            if (handle == 0.toLong()) {
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_free_stepadvancecondition(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

companion object

}
