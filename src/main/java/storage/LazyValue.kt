/*
 * Delegates to Kotlin's synchronized lazy, with the Storage object as its lock.
 */
package storage

/** A value computed on first read, under the storage's lock. */
class LazyValue(storage: Storage, compute: () -> Any?) {
    val value: Any? by lazy(storage, compute)
}
