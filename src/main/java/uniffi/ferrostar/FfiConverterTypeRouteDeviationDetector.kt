/*
 * Moves a RouteDeviationDetector across the boundary as one Long, 8 bytes in a buffer. A
 * RouteDeviationDetectorImpl travels as its handle, and any other implementation is stored in
 * handleMap and travels as the key that insert returns.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

object FfiConverterTypeRouteDeviationDetector: FfiConverter<RouteDeviationDetector, Long> {
    internal val handleMap = UniffiHandleMap<RouteDeviationDetector>()

    override fun lower(value: RouteDeviationDetector): Long {
        if (value is RouteDeviationDetectorImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): RouteDeviationDetector {
        // The low bit picks the path: 6 is even and becomes a new Impl, while 7 is odd and is
        // looked up with handleMap.remove(7).
        return if ((value and 1L) == 0L) {
            RouteDeviationDetectorImpl(UniffiWithHandle, value)
        } else {
            handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): RouteDeviationDetector {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RouteDeviationDetector) = 8UL

    override fun write(value: RouteDeviationDetector, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
