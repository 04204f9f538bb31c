/*
 * Serializes WaypointKind as a 4-byte number taken from the enum's declaration order, so the wire
 * values depend on the order of the constants.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeWaypointKind: FfiConverterRustBuffer<WaypointKind> {
    override fun read(buf: ByteBuffer) = try {
        // Wire values start at 1; 0 or values past the last variant throw.
        WaypointKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: WaypointKind) = 4UL

    override fun write(value: WaypointKind, buf: ByteBuffer) {
        // Ordinal plus one matches read; reordering the enum changes wire values.
        buf.putInt(value.ordinal + 1)
    }
}
