/*
 * Serializes DrivingSide as a 4-byte one-based ordinal and rebuilds it by indexing values().
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDrivingSide: FfiConverterRustBuffer<DrivingSide> {
    override fun read(buf: ByteBuffer) = try {
        // Code 1 maps to values()[0]; 0, a negative code or too large a code fails here and is
        // rethrown.
        DrivingSide.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DrivingSide) = 4UL

    override fun write(value: DrivingSide, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
