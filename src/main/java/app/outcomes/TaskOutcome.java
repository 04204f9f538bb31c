/*
 * Wraps a failed request's TaskError in a final field set at construction.
 */
package app.outcomes;

import app.errors.TaskError;

/** A finished request that failed, with its error. */
public final class TaskOutcome {
    public final TaskError error;

    public TaskOutcome(TaskError error) {
        this.error = error;
    }
}
