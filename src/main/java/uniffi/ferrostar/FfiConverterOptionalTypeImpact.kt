/*
 * Maps a nullable Impact to and from a buffer as a single tag byte, then the Impact bytes only
 * when the tag is 1.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeImpact: FfiConverterRustBuffer<Impact?> {
    override fun read(buf: ByteBuffer): Impact? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeImpact.read(buf)
    }

    /**
     * Counts the tag byte, so null takes 1 byte and an Impact takes 1 plus its own encoded size.
     */
    override fun allocationSize(value: Impact?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeImpact.allocationSize(value)
        }
    }

    override fun write(value: Impact?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeImpact.write(value, buf)
        }
    }
}
