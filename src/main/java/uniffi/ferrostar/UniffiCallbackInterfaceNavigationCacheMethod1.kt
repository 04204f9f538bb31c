package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceNavigationCacheMethod1 : com.sun.jna.Callback {
    /**
     * Takes only the handle; the result goes into the uniffiOutReturn RustBuffer.
     */
    fun callback(uniffiHandle: kotlin.Long,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
