package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * Serializes Speed as the value double followed by the optional accuracy. The order is the same in
 * read, allocationSize and write.
 */
public object FfiConverterTypeSpeed: FfiConverterRustBuffer<Speed> {
    override fun read(buf: ByteBuffer): Speed {
        return Speed(
            FfiConverterDouble.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: Speed) = (
            FfiConverterDouble.allocationSize(value.`value`)
            + FfiConverterOptionalDouble.allocationSize(value.`accuracy`)
    )

    override fun write(value: Speed, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`value`, buf)
        FfiConverterOptionalDouble.write(value.`accuracy`, buf)
    }
}
