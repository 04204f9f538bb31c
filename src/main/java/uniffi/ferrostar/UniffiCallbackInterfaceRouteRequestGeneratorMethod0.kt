package uniffi.ferrostar

// Callback for UniffiCallback interface methods that return a value:
// * `uniffi_out_return`: pointer to write the return value to.
// * `call_status`: pointer to an RustCallStatus to report errors.
internal fun interface UniffiCallbackInterfaceRouteRequestGeneratorMethod0 : com.sun.jna.Callback {
    /**
     * userLocation then waypoints, each serialized by value; errors are reported through
     * uniffiCallStatus.
     */
    fun callback(uniffiHandle: kotlin.Long,
        `userLocation`: RustBuffer.ByValue,
        `waypoints`: RustBuffer.ByValue,
        uniffiOutReturn: RustBuffer,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
