/*
 * Caps concurrency on top of another dispatcher. dispatch queues the block and, when fewer than
 * parallelism workers run, claims a slot under workerAllocationLock and sends a worker to the
 * underlying dispatcher. That worker keeps calling nextTask and ends when it gets null.
 * runningWorkers only changes under the lock, and a worker rechecks the queue after giving back
 * its slot. So a block queued while every slot is taken is still picked up by a running worker.
 */
package dispatch;

import app.billing.tasks.BillingRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Runs its tasks on dispatcher with at most parallelism workers at a time. A worker is
 * BillingRunnable's default kind, which runs the queue until nextTask gives null.
 */
public final class BoundedDispatcher extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");

    public final CoroutineDispatcher dispatcher;
    public final Object workerAllocationLock = new Object();
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int runningWorkers;

    public BoundedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        // The check and the increment sit under one lock so two dispatches cannot both take the
        // last slot. For example, with parallelism 2 and 2 running, this block simply waits in the
        // queue.
        synchronized (this.workerAllocationLock) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            RUNNING_WORKERS.incrementAndGet(this);
        }
        // The new worker's first task is taken here. If another worker already took the block,
        // nextTask returns null after giving this slot back, and no worker starts.
        Runnable task = nextTask();
        if (task != null) {
            DispatchedContinuationKt.safeDispatch(this.dispatcher, this, new BillingRunnable(task, 20, this));
        }
    }

    // The next queued task; with none left, the calling worker gives back its count and null.
    public Runnable nextTask() {
        while (true) {
            // poll needs no lock; the lock is taken only when the queue looks empty.
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.workerAllocationLock) {
                // The slot is given back before the recheck, and both happen under the lock. A
                // block added after the poll above is therefore either seen here or finds a free
                // slot in dispatch.
                RUNNING_WORKERS.decrementAndGet(this);
                if (this.queue.isEmpty()) {
                    return null;
                }
                // Work arrived after the poll, so the slot is taken again and polling resumes.
                RUNNING_WORKERS.incrementAndGet(this);
            }
        }
    }
}
