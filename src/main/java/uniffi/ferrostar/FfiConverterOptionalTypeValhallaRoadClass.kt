/*
 * Lets a ValhallaRoadClass be null in the buffer by putting a 0 or 1 byte before it, and calls the
 * inner converter only in the 1 case.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeValhallaRoadClass: FfiConverterRustBuffer<ValhallaRoadClass?> {
    override fun read(buf: ByteBuffer): ValhallaRoadClass? {
        // A 0 byte yields null and leaves the position just past the tag.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeValhallaRoadClass.read(buf)
    }

    override fun allocationSize(value: ValhallaRoadClass?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeValhallaRoadClass.allocationSize(value)
        }
    }

    override fun write(value: ValhallaRoadClass?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeValhallaRoadClass.write(value, buf)
        }
    }
}
