/*
 * Errors from the recorder. ErrorHandler lifts them from a failed call's error buffer through
 * FfiConverterTypeRecordingError. SerializationException carries the error text, while
 * RecordingNotEnabled has an empty message.
 */
package uniffi.ferrostar

sealed class RecordingException: kotlin.Exception() {
    class SerializationException(
        val `error`: kotlin.String) : RecordingException() {
        override val message
            get() = "error=${ `error` }"
    }

    // The recorder was made without recording enabled
    class RecordingNotEnabled : RecordingException() {
        override val message
            get() = ""
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RecordingException> {
        override fun lift(error_buf: RustBuffer.ByValue): RecordingException = FfiConverterTypeRecordingError.lift(error_buf)
    }
}
