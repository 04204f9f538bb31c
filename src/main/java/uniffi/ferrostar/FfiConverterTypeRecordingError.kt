package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRecordingError : FfiConverterRustBuffer<RecordingException> {
    /**
     * Tag 1 is SerializationException with one string, tag 2 RecordingNotEnabled with none; other
     * tags throw via error().
     */
    override fun read(buf: ByteBuffer): RecordingException =
        when(buf.int) {
            1 -> RecordingException.SerializationException(
                FfiConverterString.read(buf),
            )
            2 -> RecordingException.RecordingNotEnabled()
            else -> error("invalid error enum value, something is very wrong!!")
        }

    override fun allocationSize(value: RecordingException): ULong = when(value) {
        // Add the size for the Int that specifies the variant plus the size needed for all fields
        is RecordingException.SerializationException -> (
                4UL
                        + FfiConverterString.allocationSize(value.`error`)
                )
        is RecordingException.RecordingNotEnabled -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
    }

    /**
     * Tags must stay 1 and 2 to match read; SerializationException writes its string after the
     * tag, so it takes 4 bytes plus the string.
     */
    override fun write(value: RecordingException, buf: ByteBuffer) = when(value) {
        is RecordingException.SerializationException -> {
            buf.putInt(1)
            FfiConverterString.write(value.`error`, buf)
            Unit
        }
        is RecordingException.RecordingNotEnabled -> {
            buf.putInt(2)
            Unit
        }
    }
}
