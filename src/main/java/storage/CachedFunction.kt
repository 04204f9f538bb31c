/*
 * Memoizes per key in a HashMap guarded by a caller-supplied lock.
 */
package storage

/** Computes the value for a key once and then returns the same value. */
class CachedFunction(private val lock: Any, private val compute: (Any?) -> Any?) {
    private val values = HashMap<Any?, Any?>()

    fun invoke(key: Any?): Any? = synchronized(lock) {
        // containsKey rather than a null test, so a cached null is returned without recomputing.
        if (values.containsKey(key)) values[key] else compute(key).also { values[key] = it }
    }
}
