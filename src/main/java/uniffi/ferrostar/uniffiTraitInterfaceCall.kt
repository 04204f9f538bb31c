/*
 * Both makeCall and writeReturn run inside the try, so a failure while writing the result is also
 * reported as code 2 with the exception's toString text.
 */
package uniffi.ferrostar

// Runs a callback-interface method for the native side, reporting an exception through the status
internal inline fun<T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch(e: Exception) {
        callStatus.code = 2
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}
