/*
 * Moves java.util.Date values across the FFI as a Long holding Date.time, the milliseconds since
 * the Unix epoch, and hands every step to FfiConverterLong, so the wire form and size are exactly
 * those of a Long.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeUtcDateTime: FfiConverter<java.util.Date, Long> {
    override fun lift(value: Long): java.util.Date {
        return java.util.Date(FfiConverterLong.lift(value))
    }

    override fun read(buf: ByteBuffer): java.util.Date {
        return java.util.Date(FfiConverterLong.read(buf))
    }

    override fun lower(value: java.util.Date): Long {
        return FfiConverterLong.lower(value.time)
    }

    override fun allocationSize(value: java.util.Date): ULong {
        return FfiConverterLong.allocationSize(value.time)
    }

    override fun write(value: java.util.Date, buf: ByteBuffer) {
        FfiConverterLong.write(value.time, buf)
    }
}
