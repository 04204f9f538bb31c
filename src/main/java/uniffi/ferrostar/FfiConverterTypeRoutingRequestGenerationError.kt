package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * Each error is stored as a four-byte Int tag only, since none of the three variants carries
 * fields.
 */
public object FfiConverterTypeRoutingRequestGenerationError : FfiConverterRustBuffer<RoutingRequestGenerationException> {
    override fun read(buf: ByteBuffer): RoutingRequestGenerationException {
        // Tags start at 1, not 0. Any tag outside 1 to 3 throws IllegalStateException through
        // error() rather than falling back to a default.
        return when(buf.getInt()) {
            1 -> RoutingRequestGenerationException.NotEnoughWaypoints()
            2 -> RoutingRequestGenerationException.JsonException()
            3 -> RoutingRequestGenerationException.UnknownRequestGenerationException()
            else -> error("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each variant is just its tag, so every error takes exactly 4 bytes.
     */
    override fun allocationSize(value: RoutingRequestGenerationException): ULong {
        return when(value) {
            is RoutingRequestGenerationException.NotEnoughWaypoints -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RoutingRequestGenerationException.JsonException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RoutingRequestGenerationException.UnknownRequestGenerationException -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }
    }

    /**
     * The tags written here must stay in step with the numbers matched in read().
     */
    override fun write(value: RoutingRequestGenerationException, buf: ByteBuffer) {
        when(value) {
            is RoutingRequestGenerationException.NotEnoughWaypoints -> {
                buf.putInt(1)
                Unit
            }
            is RoutingRequestGenerationException.JsonException -> {
                buf.putInt(2)
                Unit
            }
            is RoutingRequestGenerationException.UnknownRequestGenerationException -> {
                buf.putInt(3)
                Unit
            }
        }
    }
}
