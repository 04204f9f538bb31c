/*
 * Frees the error buffer first, since nothing will read it, then reports the unexpected error as
 * InternalException.
 */
package uniffi.ferrostar

// UniffiRustCallStatusErrorHandler implementation for calls that declare no error
object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
