/*
 * Unchecked exception carrying only a message, so it propagates without being declared.
 */
package failures;

public final class CreationException extends RuntimeException {
    public CreationException(String message) {
        super(message);
    }
}
