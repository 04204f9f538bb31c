/*
 * The status is checked only after callback returns, so when the call fails its return value is
 * dropped and the exception is thrown instead.
 */
package uniffi.ferrostar

// Makes a native call with a fresh status, then throws what the status reports
internal inline fun <U, E: Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}
