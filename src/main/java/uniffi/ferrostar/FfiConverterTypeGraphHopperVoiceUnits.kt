/*
 * Encodes GraphHopperVoiceUnits as a 4-byte Int holding its ordinal plus one.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeGraphHopperVoiceUnits: FfiConverterRustBuffer<GraphHopperVoiceUnits> {
    override fun read(buf: ByteBuffer) = try {
        // Code 1 yields the first constant; 0 or a code past the last constant throws
        // RuntimeException.
        GraphHopperVoiceUnits.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: GraphHopperVoiceUnits) = 4UL

    override fun write(value: GraphHopperVoiceUnits, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
