/*
 * Stores a DeviationCalculationPolicy as a 4-byte int of its ordinal plus one. read subtracts one
 * to index values(), so any out-of-range number, including zero, becomes a RuntimeException.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDeviationCalculationPolicy : FfiConverterRustBuffer<DeviationCalculationPolicy> {
    override fun read(buf: ByteBuffer) = try {
        DeviationCalculationPolicy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviationCalculationPolicy) = 4UL

    override fun write(value: DeviationCalculationPolicy, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
