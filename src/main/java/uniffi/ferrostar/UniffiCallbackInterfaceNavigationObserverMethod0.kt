package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationObserverMethod0 : com.sun.jna.Callback {
    /**
     * state arrives as a serialized RustBuffer by value; errors go through uniffiCallStatus.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
