/*
 * Maps each ManeuverModifier to a 4-byte Int of ordinal plus one and back, so reordering the enum
 * constants changes the numbers on the wire.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeManeuverModifier: FfiConverterRustBuffer<ManeuverModifier> {
    override fun read(buf: ByteBuffer) = try {
        // An Int outside 1 to values().size raises the IndexOutOfBoundsException caught below.
        ManeuverModifier.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ManeuverModifier) = 4UL

    override fun write(value: ManeuverModifier, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
