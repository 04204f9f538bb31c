/*
 * E is the exception type; the ParsingException and RecordingException companions implement this
 * interface.
 */
package uniffi.ferrostar

// Lifts the error buffer of a failed call into the exception that the call declares
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
