/*
 * Checks how BoundedDispatcher hands tasks to a single worker on a recording dispatcher. The
 * underlying dispatcher only stores each dispatched Runnable in workers, so the tests run those
 * workers by hand. They watch how many tasks each run executes and when the worker dispatches
 * itself again. They also check that the running-worker count returns to zero after a normal
 * finish or a failed re-dispatch.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import org.junit.Test;

public class BoundedWorkerTest {
  private final List<Runnable> workers = new ArrayList<>();
  /**
   * When set, isDispatchNeeded throws, which makes the worker's re-dispatch fail.
   */
  private boolean failDispatchCheck;
  private final CoroutineDispatcher underlying = new CoroutineDispatcher() {
    @Override public void dispatch(CoroutineContext context, Runnable block) { workers.add(block); }
    @Override public boolean isDispatchNeeded(CoroutineContext context) {
      if (failDispatchCheck) throw new IllegalStateException("check failed");
      return true;
    }
  };
  /**
   * With a limit of 1, all queued tasks share one worker, so twenty dispatches produce a single
   * entry in workers.
   */
  private final BoundedDispatcher bounded = new BoundedDispatcher(underlying, 1);
  private final List<Integer> ran = new ArrayList<>();

  private void queue(int count) {
    for (int i = 0; i < count; i++) {
      // Each task appends the list's current size, so ran counts the tasks that ran; after three
      // tasks it holds 0, 1, 2.
      bounded.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(ran.size()));
    }
  }

  @Test
  public void workerRunsItsQueueAndYieldsAfterSixteenTasks() {
    queue(20);
    assertEquals(1, workers.size());
    Runnable worker = workers.get(0);
    worker.run();
    assertEquals(16, ran.size());
    // After sixteen tasks the worker stops and dispatches itself again instead of running the last
    // four, so the same Runnable is the second entry.
    assertSame(worker, workers.get(1));
    worker.run();
    assertEquals(20, ran.size());
    assertEquals(2, workers.size());
    assertEquals(0, BoundedDispatcher.RUNNING_WORKERS.get(bounded));
  }

  @Test
  public void aFailingTaskGoesToTheHandlerAndAFailingDispatcherFreesTheWorker() {
    List<Throwable> handled = new ArrayList<>();
    Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
    // Task exceptions reach the current thread's uncaught exception handler, so the test captures
    // them here and restores the old handler in finally.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> handled.add(e));
    try {
      bounded.dispatch(EmptyCoroutineContext.INSTANCE, () -> { throw new IllegalStateException("task failed"); });
      queue(16);
      failDispatchCheck = true;
      assertThrows(DispatchException.class, () -> workers.get(0).run());
    } finally {
      Thread.currentThread().setUncaughtExceptionHandler(previous);
    }
    assertEquals("task failed", handled.get(0).getMessage());
    // The failing task used one of the sixteen slots, so only fifteen appending tasks ran before
    // the re-dispatch threw.
    assertEquals(15, ran.size());
    assertEquals(0, BoundedDispatcher.RUNNING_WORKERS.get(bounded));
  }
}
