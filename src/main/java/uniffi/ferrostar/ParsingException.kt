/*
 * Errors from parsing routes, one subclass for each kind of failure. Each subclass builds its
 * message from its own fields, and the message of UnknownParsingException is empty. ErrorHandler
 * is the companion that RouteResponseParserImpl passes to uniffiRustCallWithError. It lifts a
 * failed call's error buffer into one of these through FfiConverterTypeParsingError.
 */
package uniffi.ferrostar

sealed class ParsingException: kotlin.Exception() {
    class InvalidRouteObject(
        val `error`: kotlin.String) : ParsingException() {
        override val message
            get() = "error=${ `error` }"
    }

    class InvalidGeometry(
        val `error`: kotlin.String) : ParsingException() {
        override val message
            get() = "error=${ `error` }"
    }

    class MalformedAnnotations(
        val `error`: kotlin.String) : ParsingException() {
        override val message
            get() = "error=${ `error` }"
    }

    /**
     * description may be null, and then the message shows the text null for it.
     */
    class InvalidStatusCode(
        val `code`: kotlin.String,
        val `description`: kotlin.String?) : ParsingException() {
        override val message
            get() = "code=${ `code` }, description=${ `description` }"
    }

    class UnknownParsingException : ParsingException() {
        override val message
            get() = ""
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ParsingException> {
        override fun lift(error_buf: RustBuffer.ByValue): ParsingException = FfiConverterTypeParsingError.lift(error_buf)
    }
}
