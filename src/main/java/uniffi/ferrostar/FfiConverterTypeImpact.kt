/*
 * Encodes Impact as a 4-byte Int that holds its ordinal plus one.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeImpact: FfiConverterRustBuffer<Impact> {
    override fun read(buf: ByteBuffer) = try {
        // Code 1 yields values()[0]; 0 or an out-of-range code becomes RuntimeException.
        Impact.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Impact) = 4UL

    override fun write(value: Impact, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
