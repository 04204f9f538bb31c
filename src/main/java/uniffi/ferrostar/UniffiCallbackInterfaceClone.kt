package uniffi.ferrostar

// This is a callback function that clones one callback object handle
internal fun interface UniffiCallbackInterfaceClone : com.sun.jna.Callback {
    /**
     * Returns the cloned handle; failures are declared as InternalException.
     */
    @Throws(InternalException::class)
    fun callback(handle: kotlin.Long): kotlin.Long
}
