/*
 * Passes a Double unchanged as a direct argument, and as 8 bytes in the buffer's byte order inside
 * a RustBuffer.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterDouble: FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = buf.getDouble()

    override fun lower(value: Double): Double = value

    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }
}
