/*
 * Delivers one task listener on its executor: onComplete snapshots the task's canceled and failed
 * state under the task lock, skips kinds the outcome doesn't concern or a cleared listener, and
 * otherwise posts a BillingRunnable with the kind, this entry and the task.
 */
package tasks;

import app.billing.tasks.BillingRunnable;

import java.util.concurrent.Executor;

/**
 * One listener of a task with the executor it runs on; kind is the BillingRunnable kind that calls
 * it: 12 a CompleteListener, 13 a FailureListener (failed tasks only), 14 a SuccessListener
 * (successful tasks only).
 */
public final class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;
    private final Executor executor;
    private final int kind;

    public ListenerEntry(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public void onComplete(TaskImpl task) {
        boolean canceled;
        boolean failed;
        synchronized (task.lock) {
            canceled = task.canceled;
            failed = task.exception != null;
        }
        // Example: a task completed by setException has failed true, so kind 14 returns here; a
        // canceled task reaches only kind 12.
        if ((this.kind == 13 && (canceled || !failed)) || (this.kind == 14 && (canceled || failed))) {
            return;
        }
        // A listener nulled under lock elsewhere means nothing is posted.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new BillingRunnable(this.kind, this, task, false));
    }
}
