/*
 * Long crosses directly unchanged, or as 8 bytes in the buffer's byte order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterLong: FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value

    override fun read(buf: ByteBuffer): Long = buf.getLong()

    override fun lower(value: Long): Long = value

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
