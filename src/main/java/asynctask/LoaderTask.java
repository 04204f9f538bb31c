/*
 * Cancellation is checked only before the source runs; once started, the source runs to
 * completion.
 */
package asynctask;

import android.os.Handler;
import android.os.Looper;

import app.billing.tasks.BillingRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

import loaders.AsyncLoader;

/**
 * One load of an AsyncLoader: runs its source off the main thread, then finishes on the main
 * thread through BillingRunnable kind 10. A source that throws finishes the task as cancelled.
 */
public final class LoaderTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AsyncLoader loader;
    public volatile TaskStatus status = TaskStatus.PENDING;

    public LoaderTask(AsyncLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            // A task cancelled before it starts skips the source and posts a null result.
            if (!this.cancelled.get()) {
                result = this.loader.source.call();
            }
        } catch (Exception e) {
            // The exception is dropped: result stays null and only cancelled records the failure.
            this.cancelled.set(true);
        }
        // Posted on every path, cancelled or not, so the main-thread finish always runs.
        new Handler(Looper.getMainLooper()).post(new BillingRunnable(10, this, result, false));
    }
}
