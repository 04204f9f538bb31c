/*
 * Both fields are var, and nothing here checks value for its sign or range.
 */
package uniffi.ferrostar

/**
 * Speed in metres per second, with its accuracy when known.
 */
data class Speed (
    var `value`: kotlin.Double,
    var `accuracy`: kotlin.Double?,
) {
    companion object
}
