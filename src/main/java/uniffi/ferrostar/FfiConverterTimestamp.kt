/*
 * Converts java.time.Instant to and from a fixed 12-byte form. Write splits the distance from the
 * epoch into a signed seconds part and a positive nanosecond part, and read rebuilds the Instant
 * from those two parts.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * An Instant as 8 bytes of signed seconds from the Unix epoch, then 4 bytes of nanoseconds
 * (0 to 999,999,999), both counted away from the epoch.
 */
public object FfiConverterTimestamp: FfiConverterRustBuffer<java.time.Instant> {
    override fun read(buf: ByteBuffer): java.time.Instant {
        val seconds = buf.getLong()
        val nanoseconds = buf.getInt().toLong()
        // The value is read as a signed Int, so a nanosecond field with its top bit set arrives
        // negative and is rejected here.
        if (nanoseconds < 0) {
            throw java.time.DateTimeException("Instant nanoseconds exceed minimum or maximum supported by uniffi")
        }
        if (seconds >= 0) {
            // For example, seconds 2 with nanoseconds 250,000,000 give 2.25 s after the epoch.
            return java.time.Instant.EPOCH.plus(java.time.Duration.ofSeconds(seconds, nanoseconds))
        } else {
            return java.time.Instant.EPOCH.minus(java.time.Duration.ofSeconds(-seconds, nanoseconds))
        }
    }

    // 8 bytes for seconds, 4 bytes for nanoseconds
    override fun allocationSize(value: java.time.Instant) = 12UL

    override fun write(value: java.time.Instant, buf: ByteBuffer) {
        // For 1.5 s before the epoch, Duration holds seconds -2 and nano 500,000,000. Negating it
        // first gives 1 and 500,000,000, so this writes -1 and 500,000,000, and read subtracts 1.5
        // s.
        var epochOffset = java.time.Duration.between(java.time.Instant.EPOCH, value)
        var sign = 1
        if (epochOffset.isNegative()) {
            sign = -1
            epochOffset = epochOffset.negated()
        }
        buf.putLong(sign * epochOffset.seconds)
        buf.putInt(epochOffset.nano)
    }
}
