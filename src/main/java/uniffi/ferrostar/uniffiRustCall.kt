/*
 * Supplies UniffiNullRustCallStatusErrorHandler, for native calls that declare no error type of
 * their own.
 */
package uniffi.ferrostar

// uniffiRustCallWithError for calls that declare no error
internal inline fun<U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
