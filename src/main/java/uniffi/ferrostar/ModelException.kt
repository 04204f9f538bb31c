/*
 * A sealed exception with one case, which carries an error string and puts it into message as
 * "error=" followed by the text.
 */
package uniffi.ferrostar

sealed class ModelException: kotlin.Exception() {
    class PolylineGenerationException(
        val `error`: kotlin.String) : ModelException() {
        override val message
            get() = "error=${ `error` }"
    }
}
