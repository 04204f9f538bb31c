/*
 * Encodes a Congestion as nothing more than its single UByte value field, so its size and layout
 * are those of FfiConverterUByte.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 *
 * @suppress
 */
public object FfiConverterTypeCongestion : FfiConverterRustBuffer<Congestion> {
    override fun read(buf: ByteBuffer): Congestion {
        return Congestion(
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: Congestion) =
        FfiConverterUByte.allocationSize(value.`value`)

    override fun write(value: Congestion, buf: ByteBuffer) {
        FfiConverterUByte.write(value.`value`, buf)
    }
}
