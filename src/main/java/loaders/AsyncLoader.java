/*
 * Holds a loader's state around a single task; executePendingTask is the gate that moves a task
 * from pending to running on the executor.
 */
package loaders;

import asynctask.LoaderTask;
import asynctask.TaskStatus;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import loaderdata.LoaderLiveData;

/**
 * Loads a value from source on executor and gives it to listener. task is the current load,
 * cancellingTask one being cancelled, which the next load waits for.
 */
public class AsyncLoader {
    public final Executor executor;
    public final Callable<?> source;
    public LoaderTask task;
    public LoaderTask cancellingTask;
    public boolean abandoned;
    public LoaderLiveData listener;

    public AsyncLoader(Executor executor, Callable<?> source) {
        this.executor = executor;
        this.source = source;
    }

    // Starts the pending task unless an earlier one is still cancelling.
    public void executePendingTask() {
        // A cancelling task blocks any start, a missing task leaves nothing to run, and a task in
        // any state but PENDING is not submitted again.
        if (this.cancellingTask == null && this.task != null && this.task.status == TaskStatus.PENDING) {
            // The task is marked RUNNING before submission, so a repeated call does not hand the
            // same task to the executor twice.
            this.task.status = TaskStatus.RUNNING;
            this.executor.execute(this.task);
        }
    }
}
