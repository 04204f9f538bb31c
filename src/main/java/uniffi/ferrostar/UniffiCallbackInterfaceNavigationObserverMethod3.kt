package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationObserverMethod3 : com.sun.jna.Callback {
    /**
     * route arrives as a serialized RustBuffer; results and errors go only through the pointer
     * arguments.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `route`: RustBuffer.ByValue,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
