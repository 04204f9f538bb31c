/*
 * Maps a NavigationSession to a Long handle and back, directly or through a ByteBuffer, where it
 * occupies one Long.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationSession: FfiConverter<NavigationSession, Long> {

    /**
     * Hands out the result of uniffiCloneHandle rather than the object, and write reuses this, so
     * buffered values carry that handle too.
     */
    override fun lower(value: NavigationSession): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): NavigationSession {
        return NavigationSession(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NavigationSession {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: NavigationSession) = 8UL

    override fun write(value: NavigationSession, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
