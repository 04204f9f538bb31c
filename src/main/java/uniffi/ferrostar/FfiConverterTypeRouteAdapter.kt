/*
 * Passes a RouteAdapter across the boundary as a single Long handle, which takes 8 bytes in a
 * buffer.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRouteAdapter: FfiConverter<RouteAdapter, Long> {
    override fun lower(value: RouteAdapter): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Wraps the Long as given without checking it, so it must be a handle that refers to a
     * RouteAdapter.
     */
    override fun lift(value: Long): RouteAdapter {
        return RouteAdapter(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RouteAdapter {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: RouteAdapter) = 8UL

    override fun write(value: RouteAdapter, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
