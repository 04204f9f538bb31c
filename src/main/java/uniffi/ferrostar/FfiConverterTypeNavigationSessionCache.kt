/*
 * Moves NavigationSessionCache across the boundary as a Long handle: lower and lift convert
 * directly, while write and read put or take that Long in a ByteBuffer.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationSessionCache: FfiConverter<NavigationSessionCache, Long> {

    override fun lower(value: NavigationSessionCache): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Builds a new wrapper around the raw handle via the UniffiWithHandle constructor; read
     * supplies the next 8 buffer bytes here.
     */
    override fun lift(value: Long): NavigationSessionCache {
        return NavigationSessionCache(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): NavigationSessionCache {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: NavigationSessionCache) = 8UL

    override fun write(value: NavigationSessionCache, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
