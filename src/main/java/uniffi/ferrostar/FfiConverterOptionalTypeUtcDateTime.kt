/*
 * Carries a nullable java.util.Date through FfiConverterTypeUtcDateTime, prefixed by a byte that
 * is 0 for null and 1 when a date follows.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeUtcDateTime: FfiConverterRustBuffer<java.util.Date?> {
    override fun read(buf: ByteBuffer): java.util.Date? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeUtcDateTime.read(buf)
    }

    override fun allocationSize(value: java.util.Date?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeUtcDateTime.allocationSize(value)
        }
    }

    override fun write(value: java.util.Date?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag is written before the date so that read sees it first.
            buf.put(1)
            FfiConverterTypeUtcDateTime.write(value, buf)
        }
    }
}
