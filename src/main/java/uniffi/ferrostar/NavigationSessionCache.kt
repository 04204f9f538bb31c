/*
 * Wraps a native navigation session cache, reached through an opaque Long handle, as a Kotlin
 * object that answers cache queries and also receives navigation observer callbacks. Every method
 * runs inside callWithHandle, which bumps a shared call counter, hands the block a cloned handle
 * and then decrements the counter. destroy or close drops the counter's initial 1, so the
 * registered clean action runs only once no call is in flight. Arguments are lowered through
 * FfiConverter objects, and each native call's status is checked before any result is lifted.
 */
package uniffi.ferrostar

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class NavigationSessionCache: Disposable, AutoCloseable, NavigationSessionCacheInterface, NavigationObserver
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * Creates a fake object with no connected Rust object. Any attempt to actually use
     * an object constructed this way will fail.
     */
    constructor(noHandle: NoHandle) {
        // Zero marks a fake object: no cleanable is registered, UniffiCleanAction skips the free,
        // and uniffiCloneHandle throws.
        this.handle = 0
        this.cleanable = null
    }

    constructor(config: NavigationCachingConfig, cache: NavigationCache) :
        this(UniffiWithHandle, run {
    val _status = UniffiRustCallStatus()
    // The status is checked before newHandle is passed on to the handle-taking constructor, which
    // registers it for cleanup.
    val newHandle = UniffiLib.uniffi_ferrostar_fn_constructor_navigationsessioncache_new(FfiConverterTypeNavigationCachingConfig.lower(config), FfiConverterTypeNavigationCache.lower(cache), _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    newHandle
})

    constructor(withHandleTag: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleanable is what destroy and callWithHandle invoke once the call counter reaches
        // zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }


    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, and each in-flight call adds 1. Example: one
    // call in progress makes it 2, destroy drops it to 1, and that call's finally block takes it
    // to 0 and cleans.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Lets the object be used with use blocks; only the first close has an effect, because destroy
    // acts once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // A count of 0 means destroy ran and the last call finished, so the handle may already
            // be freed; the loop retries when another thread changed the count between get and
            // compareAndSet.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh copy from the native clone function, not the stored
            // handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Nested class so the cleaning action holds no reference to this object.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ferrostar_fn_free_navigationsessioncache(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // Throws for objects built with NoHandle; otherwise asks the native side for a copy of the
    // handle and checks the call status.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ferrostar_fn_clone_navigationsessioncache(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    override fun `canResume`(): kotlin.Boolean =
        FfiConverterBoolean.lift(callWithHandle {
    // Every method below follows this pattern: run under callWithHandle with the cloned handle as
    // it, check the status, then lift the raw result.
    val _status = UniffiRustCallStatus()
    val result = UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_can_resume(it, _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    result
})
        
    override fun `load`(): NavigationSessionSnapshot? =
        FfiConverterOptionalTypeNavigationSessionSnapshot.lift(callWithHandle {
    val _status = UniffiRustCallStatus()
    val result = UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_load(it, _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    result
})
        
    // The observer callbacks lower their arguments and return Unit, so there is no result to lift.
    override fun `onAdvanceToNextStep`(`state`: NavState) =
        
    callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_on_advance_to_next_step(it, FfiConverterTypeNavState.lower(`state`), _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
        
    override fun `onGetInitialState`(`state`: NavState) =
        
    callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_on_get_initial_state(it, FfiConverterTypeNavState.lower(`state`), _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
        
    override fun `onRouteAvailable`(`route`: Route) =
        
    callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_on_route_available(it, FfiConverterTypeRoute.lower(`route`), _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
        
    override fun `onUserLocationUpdate`(`location`: UserLocation, `state`: NavState) =
        
    callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ferrostar_fn_method_navigationsessioncache_on_user_location_update(it, FfiConverterTypeUserLocation.lower(`location`), FfiConverterTypeNavState.lower(`state`), _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
        
    companion object
}
