/*
 * Reads, sizes and writes RouteStep lists, framing them with an Int count and passing each step to
 * FfiConverterTypeRouteStep.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeRouteStep: FfiConverterRustBuffer<List<RouteStep>> {
    override fun read(buf: ByteBuffer): List<RouteStep> {
        val len = buf.getInt()
        return List<RouteStep>(len) {
            // Each call moves buf past one step, so elements must be read one after another.
            FfiConverterTypeRouteStep.read(buf)
        }
    }

    override fun allocationSize(value: List<RouteStep>): ULong {
        // This is the fixed cost of the Int count that write puts first.
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             FfiConverterTypeRouteStep.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RouteStep>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRouteStep.write(it, buf)
        }
    }
}
