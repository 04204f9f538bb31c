package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationCacheMethod0 : com.sun.jna.Callback {
    /**
     * record arrives by value; results go through uniffiOutReturn, errors through
     * uniffiCallStatus.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `record`: RustBuffer.ByValue,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
