package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceRouteDeviationDetectorMethod0 : com.sun.jna.Callback {
    /**
     * route precedes tripState; both are serialized RustBuffers, and the result goes into
     * uniffiOutReturn.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `route`: RustBuffer.ByValue,
        `tripState`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
