/*
 * Holds a single failure path: report never returns normally, because it always throws
 * IllegalStateException.
 */
package reporting;

public final class ErrorReporter {
    /**
     * Reached when a lifecycle dispatcher meets a registered callback entry: this app has no
     * fragment lifecycle callback type, so the entry can't be told and the dispatch fails.
     */
    public static void report() {
        throw new IllegalStateException("Fragment lifecycle callbacks are not supported");
    }
}
