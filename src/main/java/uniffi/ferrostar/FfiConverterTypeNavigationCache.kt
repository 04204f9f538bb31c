package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeNavigationCache: FfiConverter<NavigationCache, Long> {
    internal val handleMap = UniffiHandleMap<NavigationCache>()

    override fun lift(value: Long): NavigationCache {
        // A clear low bit marks a handle made on the Rust side. A set bit marks one issued by
        // handleMap.insert below.
        if ((value and 1.toLong()) == 0.toLong()) {
            // Rust-generated handle, construct a new class that uses the handle to implement the
            // interface.
            return NavigationCacheImpl(UniffiWithHandle, value)
        } else {
            // Kotlin-generated handle, get the object from the handle map
            return handleMap.remove(value)
        }
    }

    /**
     * Lifting a Kotlin-side handle removes it from handleMap, so each such handle can be lifted
     * only once.
     */
    override fun read(buf: ByteBuffer): NavigationCache {
        return lift(buf.getLong())
    }

    override fun lower(value: NavigationCache): Long {
        if (value is NavigationCacheImpl) {
            // Rust-backed object, clone the handle to give to Rust
            return value.uniffiCloneHandle()
        } else {
            // Kotlin object, generate a new handle and return that
            return handleMap.insert(value)
        }
    }

    /**
     * This is always 8 bytes, because the object travels as one Long handle.
     */
    override fun allocationSize(value: NavigationCache) = 8UL

    override fun write(value: NavigationCache, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
