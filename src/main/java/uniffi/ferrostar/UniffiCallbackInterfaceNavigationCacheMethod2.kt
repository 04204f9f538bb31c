package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationCacheMethod2 : com.sun.jna.Callback {
    /**
     * Takes only the handle and writes through a raw Pointer, unlike Method1's RustBuffer.
     */
    fun callback(uniffiHandle: kotlin.Long,
        uniffiOutReturn: com.sun.jna.Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
