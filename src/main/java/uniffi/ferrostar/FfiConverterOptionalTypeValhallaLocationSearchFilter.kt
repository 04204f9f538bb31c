/*
 * Writes and reads an optional ValhallaLocationSearchFilter with a leading byte flag, 0 meaning no
 * filter and 1 meaning the filter's bytes follow as produced by
 * FfiConverterTypeValhallaLocationSearchFilter.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeValhallaLocationSearchFilter: FfiConverterRustBuffer<ValhallaLocationSearchFilter?> {
    override fun read(buf: ByteBuffer): ValhallaLocationSearchFilter? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeValhallaLocationSearchFilter.read(buf)
    }

    /**
     * The extra 1UL reserves room for the flag byte on top of the filter's own size.
     */
    override fun allocationSize(value: ValhallaLocationSearchFilter?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeValhallaLocationSearchFilter.allocationSize(value)
        }
    }

    override fun write(value: ValhallaLocationSearchFilter?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeValhallaLocationSearchFilter.write(value, buf)
        }
    }
}
