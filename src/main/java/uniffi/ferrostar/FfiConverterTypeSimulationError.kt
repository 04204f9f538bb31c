package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * In this error enum only PolylineException carries data, its message string after the tag.
 */
public object FfiConverterTypeSimulationError : FfiConverterRustBuffer<SimulationException> {
    override fun read(buf: ByteBuffer): SimulationException {
        return when(buf.getInt()) {
            1 -> SimulationException.PolylineException(
                FfiConverterString.read(buf),
            )
            // NotEnoughPoints is its tag alone, 4 bytes.
            2 -> SimulationException.NotEnoughPoints()
            else -> error("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * PolylineException takes 4 bytes plus the string's own encoded size, which grows with the
     * message length.
     */
    override fun allocationSize(value: SimulationException): ULong {
        return when(value) {
            is SimulationException.PolylineException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterString.allocationSize(value.`error`)
                )
            }
            is SimulationException.NotEnoughPoints -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }
    }

    override fun write(value: SimulationException, buf: ByteBuffer) {
        when(value) {
            is SimulationException.PolylineException -> {
                buf.putInt(1)
                FfiConverterString.write(value.`error`, buf)
                Unit
            }
            is SimulationException.NotEnoughPoints -> {
                buf.putInt(2)
                Unit
            }
        }
    }
}
