/*
 * JNA callback that takes callbackData and an F32 result passed by value.
 */
package uniffi.ferrostar

internal fun interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    fun callback(callbackData: kotlin.Long, result: UniffiForeignFutureResultF32.UniffiByValue)
}
