package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeNavigationObserver: FfiConverter<NavigationObserver, Long> {
    internal val handleMap = UniffiHandleMap<NavigationObserver>()

    override fun lift(value: Long): NavigationObserver {
        // Even handles come from Rust and are wrapped in NavigationObserverImpl. Odd handles were
        // issued by handleMap.insert and are taken back out.
        if ((value and 1.toLong()) == 0.toLong()) {
            // Rust-generated handle, construct a new class that uses the handle to implement the
            // interface.
            return NavigationObserverImpl(UniffiWithHandle, value)
        } else {
            // Kotlin-generated handle, get the object from the handle map
            return handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): NavigationObserver {
        return lift(buf.getLong())
    }

    /**
     * An Impl already wraps a Rust handle, so it is cloned rather than registered. Other
     * implementations are stored in handleMap until lifted back.
     */
    override fun lower(value: NavigationObserver): Long {
        if (value is NavigationObserverImpl) {
            // Rust-backed object, clone the handle to give to Rust
            return value.uniffiCloneHandle()
        } else {
            // Kotlin object, generate a new handle and return that
            return handleMap.insert(value)
        }
    }

    override fun allocationSize(value: NavigationObserver) = 8UL

    override fun write(value: NavigationObserver, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
