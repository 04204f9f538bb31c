package errors;

/**
 * Thrown when a plug-in call needs the activity and none is attached.
 */
public final class NoActivityException extends RuntimeException {
}
