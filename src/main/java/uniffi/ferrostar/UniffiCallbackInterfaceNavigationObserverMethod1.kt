package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationObserverMethod1 : com.sun.jna.Callback {
    /**
     * Parameter order must match the native signature: handle, location, state, out pointer, call
     * status.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `location`: RustBuffer.ByValue,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
