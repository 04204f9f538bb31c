package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigatorMethod3 : com.sun.jna.Callback {
    /**
     * location must precede state, matching the native argument order; swapping them would misread
     * both buffers.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `location`: RustBuffer.ByValue,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
