package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigatorMethod1 : com.sun.jna.Callback {
    /**
     * location comes in by value, while uniffiOutReturn is a plain RustBuffer for the result.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `location`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
