package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceStepAdvanceConditionMethod0 : com.sun.jna.Callback {
    /**
     * tripState arrives serialized by value; the result goes into uniffiOutReturn, errors into
     * uniffiCallStatus.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `tripState`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
