/*
 * Callback given the completed TaskImpl itself, not its result or exception.
 */
package tasks;

public interface CompleteListener {
    void onComplete(TaskImpl task);
}
