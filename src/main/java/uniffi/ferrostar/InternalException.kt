/*
 * A plain exception that carries only the message its caller supplies.
 */
package uniffi.ferrostar

class InternalException(message: String) : kotlin.Exception(message)
