package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeInstantiationError : FfiConverterRustBuffer<InstantiationException> {
    override fun read(buf: ByteBuffer): InstantiationException {
        
            // Only tag 1 is recognised, and it carries no payload. Any other tag throws instead of
            // being mapped to a default.
            return when(buf.getInt()) {
            1 -> InstantiationException.OptionsJsonParseException()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Only the 4-byte tag is counted because OptionsJsonParseException has no fields.
     */
    override fun allocationSize(value: InstantiationException) = when(value) {
        is InstantiationException.OptionsJsonParseException -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                
            )
        }
    }

    override fun write(value: InstantiationException, buf: ByteBuffer) {
        when(value) {
            is InstantiationException.OptionsJsonParseException -> {
                // This must stay equal to the 1 matched in read.
                buf.putInt(1)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
