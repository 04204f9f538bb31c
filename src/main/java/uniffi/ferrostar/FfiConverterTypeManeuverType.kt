/*
 * Converts ManeuverType to and from a 4-byte Int holding ordinal plus one; for example, the third
 * declared constant, ordinal 2, is written as 3.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeManeuverType: FfiConverterRustBuffer<ManeuverType> {
    override fun read(buf: ByteBuffer) = try {
        ManeuverType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ManeuverType) = 4UL

    override fun write(value: ManeuverType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
