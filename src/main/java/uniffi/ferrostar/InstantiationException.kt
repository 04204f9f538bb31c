/*
 * A sealed exception with one case that has no fields and overrides message with a fixed getter.
 */
package uniffi.ferrostar

sealed class InstantiationException: kotlin.Exception() {
    class OptionsJsonParseException : InstantiationException() {
        override val message
            get() = ""
    }
}
