/*
 * Defines the errors from building a routing request as a sealed hierarchy of three cases. The
 * companion handler turns an error buffer returned across the FFI into one of them through
 * FfiConverterTypeRoutingRequestGenerationError.
 */
package uniffi.ferrostar

sealed class RoutingRequestGenerationException: kotlin.Exception() {
    
    class UnknownRequestGenerationException : RoutingRequestGenerationException() {
        override val message
            get() = ""
    }
    
    class NotEnoughWaypoints : RoutingRequestGenerationException() {
        override val message
            get() = ""
    }
    
    class JsonException : RoutingRequestGenerationException() {
        override val message
            get() = ""
    }
    
    /**
     * Because the companion is the handler, the class name itself can be passed wherever a
     * UniffiRustCallStatusErrorHandler is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RoutingRequestGenerationException> {
        override fun lift(error_buf: RustBuffer.ByValue): RoutingRequestGenerationException = FfiConverterTypeRoutingRequestGenerationError.lift(error_buf)
    }
    
    
}
