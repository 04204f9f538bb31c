package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeParsingError : FfiConverterRustBuffer<ParsingException> {
    /**
     * The leading Int picks the variant: 1 InvalidRouteObject through 5 UnknownParsingException,
     * matching the tags write puts. Any other tag throws IllegalStateException via error().
     */
    override fun read(buf: ByteBuffer): ParsingException =
        when(buf.int) {
            1 -> ParsingException.InvalidRouteObject(
                FfiConverterString.read(buf),
            )
            2 -> ParsingException.InvalidGeometry(
                FfiConverterString.read(buf),
            )
            3 -> ParsingException.MalformedAnnotations(
                FfiConverterString.read(buf),
            )
            // Two fields: code is read before the optional description, the order write uses.
            4 -> ParsingException.InvalidStatusCode(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
            )
            // Carries no fields, so nothing follows its tag.
            5 -> ParsingException.UnknownParsingException()
            else -> error("invalid error enum value, something is very wrong!!")
        }

    /**
     * Each size is the 4-byte tag plus its fields; UnknownParsingException has no fields, so it
     * takes exactly 4 bytes.
     */
    override fun allocationSize(value: ParsingException): ULong = when(value) {
        is ParsingException.InvalidRouteObject -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.`error`)
                )
        is ParsingException.InvalidGeometry -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.`error`)
                )
        is ParsingException.MalformedAnnotations -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.`error`)
                )
        is ParsingException.InvalidStatusCode -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                        + FfiConverterString.allocationSize(value.`code`)
                        + FfiConverterOptionalString.allocationSize(value.`description`)
                )
        is ParsingException.UnknownParsingException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
    }

    /**
     * Tag first, then fields in read's order; changing a number here without changing read would
     * decode the wrong variant.
     */
    override fun write(value: ParsingException, buf: ByteBuffer) = when(value) {
        is ParsingException.InvalidRouteObject -> {
            buf.putInt(1)
            FfiConverterString.write(value.`error`, buf)
            Unit
        }
        is ParsingException.InvalidGeometry -> {
            buf.putInt(2)
            FfiConverterString.write(value.`error`, buf)
            Unit
        }
        is ParsingException.MalformedAnnotations -> {
            buf.putInt(3)
            FfiConverterString.write(value.`error`, buf)
            Unit
        }
        is ParsingException.InvalidStatusCode -> {
            buf.putInt(4)
            FfiConverterString.write(value.`code`, buf)
            FfiConverterOptionalString.write(value.`description`, buf)
            Unit
        }
        is ParsingException.UnknownParsingException -> {
            buf.putInt(5)
            Unit
        }
    }
}
