/*
 * Immutable holder whose value is set once and may be anything, including null.
 */
package core;

/** The outcome of a call: its value, or the failure that ended it. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
