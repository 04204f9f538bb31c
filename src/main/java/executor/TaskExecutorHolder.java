/*
 * Eager singleton: INSTANCE is created when the class loads, so getInstance always returns the
 * same object and the one MainTaskExecutor it owns.
 */
package executor;

/** The process's task executor. */
public final class TaskExecutorHolder {
    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();

    public final MainTaskExecutor delegate = new MainTaskExecutor();

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }
}
