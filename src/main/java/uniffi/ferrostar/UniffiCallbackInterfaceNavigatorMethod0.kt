package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigatorMethod0 : com.sun.jna.Callback {
    /**
     * Takes only the handle; output goes to the RustBuffer uniffiOutReturn, errors to
     * uniffiCallStatus.
     */
    fun callback(uniffiHandle: kotlin.Long,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
