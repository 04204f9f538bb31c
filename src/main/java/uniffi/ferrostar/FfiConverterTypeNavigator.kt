/*
 * Turns a Navigator into a Long handle and back; in a ByteBuffer it is stored as that single Long.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigator: FfiConverter<Navigator, Long> {

    override fun lower(value: Navigator): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Navigator {
        return Navigator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Navigator {
        return lift(buf.getLong())
    }

    /**
     * Fixed 8 bytes, one Long handle.
     */
    override fun allocationSize(value: Navigator) = 8UL

    override fun write(value: Navigator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
