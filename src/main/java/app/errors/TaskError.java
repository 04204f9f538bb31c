/*
 * A checked exception carrying only a message about the failed request.
 */
package app.errors;

/** Why a request failed. */
public class TaskError extends Exception {
    public TaskError(String message) {
        super(message);
    }
}
