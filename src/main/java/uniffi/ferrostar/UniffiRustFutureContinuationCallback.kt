/*
 * JNA callback that the native side invokes with data and a poll result byte.
 */
package uniffi.ferrostar

internal fun interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    fun callback(`data`: Long, `pollResult`: Byte)
}
