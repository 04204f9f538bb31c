/*
 * Carries java.util.UUID values across the FFI as their string text, handing lifting, lowering,
 * sizing and buffer I/O to FfiConverterString; lowering uses UUID.toString and lifting parses with
 * UUID.fromString.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeUuid: FfiConverter<java.util.UUID, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): java.util.UUID {
        // UUID.fromString throws IllegalArgumentException when the received text is not a valid
        // UUID.
        return java.util.UUID.fromString(FfiConverterString.lift(value))
    }

    override fun read(buf: ByteBuffer): java.util.UUID {
        return java.util.UUID.fromString(FfiConverterString.read(buf))
    }

    override fun lower(value: java.util.UUID): RustBuffer.ByValue {
        return FfiConverterString.lower(value.toString())
    }

    override fun allocationSize(value: java.util.UUID): ULong {
        return FfiConverterString.allocationSize(value.toString())
    }

    override fun write(value: java.util.UUID, buf: ByteBuffer) {
        FfiConverterString.write(value.toString(), buf)
    }
}
