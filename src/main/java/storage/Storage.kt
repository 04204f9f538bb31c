/*
 * Builds CachedFunctions locked on this Storage; memoize and memoizeNullable construct identical
 * objects.
 */
package storage

/** Makes cached functions; every computation runs under this object's lock. */
class Storage {
    fun memoize(compute: (Any?) -> Any?): CachedFunction = CachedFunction(this, compute)

    /** A null result is cached like any other. */
    fun memoizeNullable(compute: (Any?) -> Any?): CachedFunction = CachedFunction(this, compute)
}
