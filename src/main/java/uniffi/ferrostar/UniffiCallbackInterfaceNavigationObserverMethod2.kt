package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationObserverMethod2 : com.sun.jna.Callback {
    /**
     * Same parameters as Method0 but a separate type; neither can stand in for the other.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
