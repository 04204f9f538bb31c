/*
 * Nullable list of strings, delegating the list itself to FfiConverterSequenceString after a
 * presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalSequenceString: FfiConverterRustBuffer<List<String>?> {
    override fun read(buf: ByteBuffer): List<String>? {
        // Any nonzero tag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceString.read(buf)
    }

    /**
     * An empty list is still present: the tag byte plus whatever FfiConverterSequenceString sizes
     * it at, unlike null's lone byte.
     */
    override fun allocationSize(value: List<String>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceString.allocationSize(value)
        }
    }

    override fun write(value: List<String>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceString.write(value, buf)
        }
    }
}
