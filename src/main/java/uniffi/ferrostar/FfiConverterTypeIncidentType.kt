/*
 * Encodes IncidentType as a 4-byte Int equal to its ordinal plus one, and read reverses this to
 * index values().
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeIncidentType: FfiConverterRustBuffer<IncidentType> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 0 gives index -1, and a value past the last constant overflows the
        // array; both are caught below and rethrown as RuntimeException.
        IncidentType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: IncidentType) = 4UL

    override fun write(value: IncidentType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
