package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigatorMethod2 : com.sun.jna.Callback {
    /**
     * Like Method1, but passes state instead of location; the result goes to uniffiOutReturn.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
