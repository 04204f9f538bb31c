/*
 * Moves UShort as a raw Short with the same bits. For example, 65535 lowers to -1 and lifts back
 * to 65535.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterUShort: FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort = value.toUShort()

    override fun read(buf: ByteBuffer): UShort = lift(buf.getShort())

    override fun lower(value: UShort): Short = value.toShort()

    override fun allocationSize(value: UShort) = 2UL

    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }
}
