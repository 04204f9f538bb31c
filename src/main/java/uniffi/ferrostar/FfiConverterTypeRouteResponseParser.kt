/*
 * Carries a RouteResponseParser across the boundary as one Long, 8 bytes in a buffer. A
 * RouteResponseParserImpl uses its handle, and any other implementation goes into handleMap and
 * uses the key from insert.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

object FfiConverterTypeRouteResponseParser: FfiConverter<RouteResponseParser, Long> {
    internal val handleMap = UniffiHandleMap<RouteResponseParser>()

    override fun lower(value: RouteResponseParser): Long {
        if (value is RouteResponseParserImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): RouteResponseParser {
        // An even value such as 4 is wrapped as a RouteResponseParserImpl, and an odd value such
        // as 5 goes to handleMap.remove.
        return if ((value and 1L) == 0L) {
            RouteResponseParserImpl(UniffiWithHandle, value)
        } else {
            handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): RouteResponseParser {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RouteResponseParser) = 8UL

    override fun write(value: RouteResponseParser, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
