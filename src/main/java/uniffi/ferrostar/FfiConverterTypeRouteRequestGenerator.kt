/*
 * Moves a RouteRequestGenerator across the boundary as one Long, 8 bytes in a buffer. A
 * RouteRequestGeneratorImpl passes its handle, and any other implementation is put in handleMap
 * and passes the key from insert.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

object FfiConverterTypeRouteRequestGenerator: FfiConverter<RouteRequestGenerator, Long> {
    internal val handleMap = UniffiHandleMap<RouteRequestGenerator>()

    override fun lower(value: RouteRequestGenerator): Long {
        if (value is RouteRequestGeneratorImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): RouteRequestGenerator {
        // Odd values are read as handleMap keys, so keys from insert must be odd for lift to find
        // the stored object again.
        return if ((value and 1L) == 0L) {
            RouteRequestGeneratorImpl(UniffiWithHandle, value)
        } else {
            handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): RouteRequestGenerator {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RouteRequestGenerator) = 8UL

    override fun write(value: RouteRequestGenerator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
