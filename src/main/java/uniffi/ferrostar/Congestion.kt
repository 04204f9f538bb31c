/*
 * Holds one unsigned byte, so value ranges from 0 to 255.
 */
package uniffi.ferrostar

data class Congestion (
    var `value`: kotlin.UByte,
) {
    companion object
}
