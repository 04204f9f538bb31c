/*
 * Passes a NavigationRecorder as one Long handle, read from and written to a buffer as 8 bytes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeNavigationRecorder: FfiConverter<NavigationRecorder, Long> {
    override fun lift(value: Long): NavigationRecorder {
        // The handle is not checked, and each lift builds a fresh wrapper object around it. lower
        // hands out a clone from uniffiCloneHandle.
        return NavigationRecorder(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NavigationRecorder {
        return lift(buf.getLong())
    }

    override fun lower(value: NavigationRecorder): Long {
        return value.uniffiCloneHandle()
    }

    override fun allocationSize(value: NavigationRecorder) = 8UL

    override fun write(value: NavigationRecorder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
