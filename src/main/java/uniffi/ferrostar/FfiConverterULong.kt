/*
 * Moves ULong as a raw Long with the same bits. For example, ULong.MAX_VALUE lowers to -1 and
 * lifts back to ULong.MAX_VALUE.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
