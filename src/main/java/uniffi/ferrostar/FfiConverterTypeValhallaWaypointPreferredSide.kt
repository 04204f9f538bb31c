/*
 * Encodes ValhallaWaypointPreferredSide as a 4-byte Int equal to its ordinal plus one, and decodes
 * by indexing values() with the read Int minus one.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeValhallaWaypointPreferredSide: FfiConverterRustBuffer<ValhallaWaypointPreferredSide> {
    // Enum variants are encoded 1-based on the wire
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 0 indexes -1, which throws and is rethrown below as a RuntimeException.
        ValhallaWaypointPreferredSide.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ValhallaWaypointPreferredSide) = 4UL

    override fun write(value: ValhallaWaypointPreferredSide, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
