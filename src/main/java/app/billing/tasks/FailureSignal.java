/*
 * Object source that never produces an object: create throws a CreationException carrying the
 * message whatever the kind, and toString returns the message only when kind is 3.
 */
package app.billing.tasks;

import creation.ObjectSource;
import failures.CreationException;

public final class FailureSignal implements ObjectSource {
    public final int kind;
    public String message;

    public FailureSignal(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return this.message;
            default:
                return super.toString();
        }
    }

    @Override
    public Object create() {
        switch (kind) {
            case 1:
                throw new CreationException(this.message);
            default:
                throw new CreationException(this.message);
        }
    }

    /**
     * Leaves kind at 0 and message at null, so create throws with a null message.
     */
    public FailureSignal() {
        kind = 0;
    }
}
