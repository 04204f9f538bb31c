package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceRouteResponseParserMethod0 : com.sun.jna.Callback {
    /**
     * response arrives as a RustBuffer by value; the result is written into uniffiOutReturn.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `response`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
