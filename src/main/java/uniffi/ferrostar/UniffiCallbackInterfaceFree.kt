package uniffi.ferrostar

// This is a free function that frees a callback object handle
internal fun interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    /**
     * Takes no call status, so a failed free cannot be reported.
     */
    fun callback(handle: kotlin.Long): kotlin.Unit
}
