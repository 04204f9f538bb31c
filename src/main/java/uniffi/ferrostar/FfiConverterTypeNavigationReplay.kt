/*
 * Converts NavigationReplay objects to and from a 64-bit Long handle; read and write route through
 * lift and lower, so the buffer form is just that handle.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationReplay: FfiConverter<NavigationReplay, Long> {

    override fun lower(value: NavigationReplay): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): NavigationReplay {
        return NavigationReplay(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NavigationReplay {
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, the size of the one Long that write puts.
     */
    override fun allocationSize(value: NavigationReplay) = 8UL

    override fun write(value: NavigationReplay, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
