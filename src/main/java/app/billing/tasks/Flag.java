/*
 * Immutable holder of a single boolean fixed at construction.
 */
package app.billing.tasks;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
