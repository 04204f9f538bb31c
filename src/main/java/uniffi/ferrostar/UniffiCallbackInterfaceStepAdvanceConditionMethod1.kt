/*
 * JNA callback called from native code that writes a Long result to uniffiOutReturn and errors to
 * uniffiCallStatus.
 */
package uniffi.ferrostar

internal fun interface UniffiCallbackInterfaceStepAdvanceConditionMethod1 : com.sun.jna.Callback {
    fun callback(uniffiHandle: kotlin.Long,
        uniffiOutReturn: com.sun.jna.ptr.LongByReference,
        uniffiCallStatus: UniffiRustCallStatus,
    ): kotlin.Unit
}
