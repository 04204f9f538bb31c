/*
 * Converts a ModelException to and from a byte buffer as a 4-byte variant tag, written with
 * putInt, followed by that variant's fields in order. The only variant handled is
 * PolylineGenerationException, with tag 1 and one string field. read, allocationSize and write
 * must agree on this layout.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

import errors.ErrorReporter

public object FfiConverterTypeModelError : FfiConverterRustBuffer<ModelException> {
    override fun read(buf: ByteBuffer): ModelException {
        
            // An unknown tag is reported and then an IllegalStateException is thrown, so no
            // partial exception is ever returned.
            return when(buf.getInt()) {
            1 -> ModelException.PolylineGenerationException(
                FfiConverterString.read(buf),
                )
            else -> ErrorReporter.reportInvalid("invalid error enum value, something is very wrong!!").let { throw IllegalStateException() }
        }
        
    }

    override fun allocationSize(value: ModelException): ULong {
        return when(value) {
            is ModelException.PolylineGenerationException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`error`)
            )
            else -> {
                ErrorReporter.reportUnmatched()
                0UL
            }
        }
    }

    override fun write(value: ModelException, buf: ByteBuffer) {
        when(value) {
            is ModelException.PolylineGenerationException -> {
                buf.putInt(1)
                FfiConverterString.write(value.`error`, buf)
            }
            else -> ErrorReporter.reportUnmatched()
        }
    }

}
