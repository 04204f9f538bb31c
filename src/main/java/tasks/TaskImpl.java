/*
 * One-shot outcome holder with a listener queue: setResult or setException completes it under lock
 * and then flushes listeners outside it, addListener queues first and flushes if already complete,
 * and getResult rethrows a stored exception wrapped in RuntimeException.
 */
package tasks;

import java.util.concurrent.CancellationException;

/**
 * A task completed once, with a result, an exception or as canceled; its listeners are flushed
 * when it completes.
 */
public final class TaskImpl {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    /**
     * Volatile and not set by this class's methods; getResult tests it before exception, so a
     * canceled task throws CancellationException even with an exception stored.
     */
    public volatile boolean canceled;
    public Exception exception;
    private Object result;

    public Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public void setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        // Flushing after the synchronized block keeps listener dispatch from running while this
        // task's lock is held.
        this.listeners.flush(this);
    }

    public void setException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.flush(this);
    }

    // Adds a listener; on a task already complete it is told at once.
    public TaskImpl addListener(ListenerEntry entry) {
        // Queuing before the complete check covers a race: if completion lands in between, either
        // that flush or this one delivers the entry, and poll gives it to only one.
        this.listeners.add(entry);
        synchronized (this.lock) {
            if (!this.complete) {
                return this;
            }
        }
        this.listeners.flush(this);
        return this;
    }
}
