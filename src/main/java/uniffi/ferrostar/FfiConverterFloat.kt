/*
 * Float crosses directly unchanged, or as 4 bytes in a buffer; allocationSize is constant.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterFloat: FfiConverter<Float, Float> {
    override fun lift(value: Float): Float = value

    override fun read(buf: ByteBuffer): Float = buf.getFloat()

    override fun lower(value: Float): Float = value

    override fun allocationSize(value: Float) = 4UL

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value)
    }
}
