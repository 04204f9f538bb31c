/*
 * Wraps a request's result value, fixed at construction.
 */
package app.callbacks;

/** A request's result. */
public final class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
