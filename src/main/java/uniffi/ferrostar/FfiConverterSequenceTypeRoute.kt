/*
 * Handles List<Route> across the buffer: a 4-byte count comes first, then FfiConverterTypeRoute
 * writes or reads every Route in turn.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeRoute: FfiConverterRustBuffer<List<Route>> {
    override fun read(buf: ByteBuffer): List<Route> {
        val len = buf.getInt()
        return List<Route>(len) {
            FfiConverterTypeRoute.read(buf)
        }
    }

    override fun allocationSize(value: List<Route>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             FfiConverterTypeRoute.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Route>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Elements go out in list order, which is the order read uses to rebuild the list.
        value.forEach {
            FfiConverterTypeRoute.write(it, buf)
        }
    }
}
