/*
 * Wraps a native navigation recorder, known only by a Long handle, and forwards observer callbacks
 * and queries for events or JSON across the FFI. Each method call goes through callWithHandle,
 * which raises a shared call counter so the native object cannot be freed during the call. It then
 * passes a cloned handle to the native function and checks the returned status. destroy or close
 * drops the initial count of one, and whichever decrement reaches zero runs the cleanable, which
 * frees the native handle. Instances built with NoHandle hold handle 0 and have no cleanable.
 */
package uniffi.ferrostar

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class NavigationRecorder : Disposable, AutoCloseable, NavigationRecorderInterface, NavigationObserver {
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Instance without a native handle; nothing is registered for cleanup.
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Builds the native recorder from the lowered route and config, and checks the status before
     * the new handle is passed to the primary constructor.
     */
    constructor(route: Route, config: NavigationControllerConfig) : this(
        UniffiWithHandle,
        run {
            val status = UniffiRustCallStatus()
            val value = UniffiLib.uniffi_ferrostar_fn_constructor_navigationrecorder_new(FfiConverterTypeRoute.lower(route), FfiConverterTypeNavigationControllerConfig.lower(config), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            value
        }
    )

    /**
     * Ensures destroy drops the initial count only once, however many times close or destroy is
     * called.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1, the reference the object holds for itself. Each in-flight call adds one,
     * destroy removes the initial one, and 0 means the handle has been released.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    internal inline fun<R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the last reference is gone and the handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            // Refusing at MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a clone from uniffiCloneHandle, not the stored handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            val count = this.callCounter.decrementAndGet()
            // If destroy ran during the call, this decrement is the last one and frees the handle
            // here. For example, the count goes from 1 to 2 when the call starts, destroy takes it
            // to 1, and this step takes it to 0 and runs clean.
            if (count == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Only close is synchronized; the atomic flag in destroy is what stops a second decrement.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            val count = this.callCounter.decrementAndGet()
            // With no call in flight the count goes from 1 to 0 and the handle is freed at once;
            // otherwise the last call to finish frees it.
            if (count == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A NoHandle object has nothing to clone, so any method call on it fails here.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val value = UniffiLib.uniffi_ferrostar_fn_clone_navigationrecorder(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return value
    }

    /**
     * Lifts the native event sequence into a Kotlin list of NavigationRecordingEvent.
     */
    override fun getEvents(): List<NavigationRecordingEvent> =
        FfiConverterSequenceTypeNavigationRecordingEvent.lift(
        callWithHandle {
                    val status = UniffiRustCallStatus()
                    val value = UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_get_events(it,  status)
                    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                    value
        })

    
    /**
     * Errors here go through RecordingException.ErrorHandler rather than the null handler, so this
     * call can throw RecordingException.
     */
    @Throws(RecordingException::class)override fun getRecordingJson(): String =
        FfiConverterString.lift(
    callWithHandle {
                    val status = UniffiRustCallStatus()
                    val value = UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_get_recording_json(it,  status)
                    uniffiCheckCallStatus(RecordingException.ErrorHandler, status)
                    value
        })
    
    
    /**
     * Each of the four observer callbacks lowers its arguments, passes them to the native
     * recorder, and returns nothing.
     */
    override fun onAdvanceToNextStep(state: NavState) {
            callWithHandle {
            
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_on_advance_to_next_step(it, FfiConverterTypeNavState.lower(state),  status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
    }

    
    override fun onGetInitialState(state: NavState) {
            callWithHandle {
            
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_on_get_initial_state(it, FfiConverterTypeNavState.lower(state),  status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
    }

    
    override fun onRouteAvailable(route: Route) {
            callWithHandle {
            
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_on_route_available(it, FfiConverterTypeRoute.lower(route),  status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
    }

    
    override fun onUserLocationUpdate(location: UserLocation, state: NavState) {
            callWithHandle {
            
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_method_navigationrecorder_on_user_location_update(it, FfiConverterTypeUserLocation.lower(location), FfiConverterTypeNavState.lower(state),  status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    }
    }

    

    /**
     * Holds only the handle value, so the action keeps no reference to the recorder it cleans up.
     */
    internal class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_free_navigationrecorder(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    companion object
}
