/*
 * Passes a NavigationController across the boundary as a single Long handle, stored in a buffer as
 * 8 bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeNavigationController: FfiConverter<NavigationController, Long> {
    override fun lift(value: Long): NavigationController {
        return NavigationController(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NavigationController {
        return lift(buf.getLong())
    }

    override fun lower(value: NavigationController): Long {
        // Lowering hands over the handle returned by uniffiCloneHandle, not the object itself.
        // lift wraps any received handle in a new NavigationController without checking it.
        return value.uniffiCloneHandle()
    }

    override fun allocationSize(value: NavigationController) = 8UL

    override fun write(value: NavigationController, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
