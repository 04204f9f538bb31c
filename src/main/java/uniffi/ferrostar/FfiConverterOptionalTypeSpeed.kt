/*
 * Adds null support to FfiConverterTypeSpeed by writing a 0 byte for null, or a 1 byte followed by
 * the Speed.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSpeed: FfiConverterRustBuffer<Speed?> {
    override fun read(buf: ByteBuffer): Speed? {
        // Consuming the tag byte first leaves the buffer at the Speed payload when the tag is
        // nonzero.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSpeed.read(buf)
    }

    override fun allocationSize(value: Speed?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSpeed.allocationSize(value)
        }
    }

    override fun write(value: Speed?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSpeed.write(value, buf)
        }
    }
}
