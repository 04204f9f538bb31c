/*
 * Tests how AsyncLoader runs a LoaderTask and hands its result to the LoaderLiveData listener. The
 * executor passed in only collects Runnables in started, and BillingRunnable delivers a value for
 * a given task. Results posted from any thread reach the listener only when the main looper runs.
 * Whether a result is delivered depends on whether the task is the loader's current task, its
 * cancelling task or neither, and on the abandoned flag.
 */
package loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.billing.tasks.BillingRunnable;
import asynctask.LoaderTask;
import asynctask.TaskStatus;
import java.util.ArrayList;
import java.util.List;
import loaderdata.LoaderLiveData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderDeliveryTest {
  private final List<Runnable> started = new ArrayList<>();
  private final AsyncLoader loader = new AsyncLoader(started::add, () -> "loaded");

  /**
   * Gives the loader a fresh listener and makes a new task the pending one, returning that task.
   */
  private LoaderTask pending() {
    loader.listener = new LoaderLiveData();
    loader.task = new LoaderTask(loader);
    return loader.task;
  }

  @Test
  public void aStartedLoadDeliversItsResultOnTheMainThread() {
    LoaderTask task = pending();
    // Starting marks the task RUNNING and hands it to the executor without running it.
    loader.executePendingTask();
    assertEquals(TaskStatus.RUNNING, task.status);
    started.get(0).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("loaded", loader.listener.data);
    // After delivery the loader no longer holds the task.
    assertNull(loader.task);
    assertEquals(TaskStatus.FINISHED, task.status);
  }

  @Test
  public void backgroundResultsArePostedOnceAndTheLatestWins() throws Exception {
    LoaderTask task = pending();
    Thread worker = new Thread(() -> {
      new BillingRunnable(10, task, "first", false).run();
      loader.task = task;
      new BillingRunnable(10, task, "second", false).run();
    });
    worker.start();
    worker.join();
    // Nothing reaches the listener until the main looper runs the posted delivery.
    assertNull(loader.listener.data);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("second", loader.listener.data);
  }

  @Test
  public void aCancelledOrSupersededTaskStartsThePendingOneInstead() {
    LoaderTask next = pending();
    LoaderTask cancelling = new LoaderTask(loader);
    // A cancelled task that finishes starts the loader's pending task instead of delivering, and
    // the pending task itself is the Runnable given to the executor.
    cancelling.cancelled.set(true);
    loader.cancellingTask = cancelling;
    new BillingRunnable(10, cancelling, "stale", false).run();
    assertSame(next, started.get(0));
    assertNull(loader.listener.data);
    assertEquals(TaskStatus.FINISHED, cancelling.status);

    // A task that is neither current nor cancelling delivers nothing.
    new BillingRunnable(10, new LoaderTask(loader), "superseded", false).run();
    // An abandoned loader drops even the current task's result.
    loader.abandoned = true;
    new BillingRunnable(10, next, "abandoned", false).run();
    assertNull(loader.listener.data);
    // Only the start triggered by the cancelled task reached the executor.
    assertEquals(1, started.size());
  }
}
