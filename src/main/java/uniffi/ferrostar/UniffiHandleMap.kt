/*
 * The store is safe across threads: a ConcurrentHashMap holds the objects, and an AtomicLong hands
 * out the handles.
 */
package uniffi.ferrostar

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin objects handed to the native side, by handle. Handles start at 1 and step by 2, so they
 * are always odd, unlike the even handles of native objects.
 */
internal class UniffiHandleMap<T: Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long {
        // The handle is taken before put, so two threads inserting at the same time never get the
        // same handle.
        val handle = counter.getAndAdd(2)
        map.put(handle, obj)
        return handle
    }

    // A new handle to the same object
    fun clone(handle: Long): Long = insert(get(handle))

    fun get(handle: Long): T {
        // Throws InternalException for a handle that was never inserted or was already removed.
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    /**
     * remove takes the entry out, so a second remove of the same handle throws.
     */
    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}
