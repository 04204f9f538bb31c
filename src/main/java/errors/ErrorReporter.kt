/*
 * Logs converter failures at SEVERE level through java.util.logging under one fixed logger name.
 * Neither method throws, so reporting never interrupts the caller.
 */
package errors

import java.util.logging.Logger

/**
 * Reports a value the FFI converters can't handle. It only logs: the caller decides whether to
 * throw after it.
 */
object ErrorReporter {
    private val logger = Logger.getLogger("uniffi.ferrostar")

    // A variant tag read from a buffer that matches no variant
    fun reportInvalid(message: String) {
        logger.severe(message)
    }

    // A value of a subclass the converter doesn't know
    fun reportUnmatched() {
        logger.severe("unmatched variant, something is very wrong!!")
    }
}
