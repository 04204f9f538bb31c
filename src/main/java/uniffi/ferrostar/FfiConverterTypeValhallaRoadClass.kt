/*
 * Encodes ValhallaRoadClass as a fixed 4-byte Int equal to its ordinal plus one, and decodes by
 * indexing values().
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeValhallaRoadClass: FfiConverterRustBuffer<ValhallaRoadClass> {
    // Enum variants are encoded 1-based on the wire
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 yields values()[0]; 0 or a value above the variant count goes to the
        // catch below.
        ValhallaRoadClass.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ValhallaRoadClass) = 4UL

    override fun write(value: ValhallaRoadClass, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
