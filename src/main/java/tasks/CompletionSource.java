/*
 * Holder whose TaskImpl is completed through that task's setResult or setException.
 */
package tasks;

/** Completes its task from outside. */
public final class CompletionSource {
    public final TaskImpl task = new TaskImpl();
}
