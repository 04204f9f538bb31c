/*
 * Checks the TaskRunnable kinds that deliver results and errors to a CompletionListener, either
 * directly (kinds 0 to 4) or through a TaskHolder (kinds 12 to 14). Both tests append to the same
 * listener's list, so its contents show which method got what and in what order.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.callbacks.CompletionListener;
import app.callbacks.TaskResult;
import app.errors.TaskError;
import app.outcomes.TaskOutcome;
import appui.TaskHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TaskListenersTest {
  private final List<Object> seen = new ArrayList<>();
  private final CompletionListener<Object, Object> listener = new CompletionListener<Object, Object>() {
    @Override public void onResult(Object result) { seen.add(result); }
    @Override public void onError(Object error) { seen.add(error); }
  };

  @Test
  public void resultsAndErrorsReachTheirListeners() {
    List<Runnable> dispatched = new ArrayList<>();
    RequestHolder holder = new RequestHolder(dispatched::add);
    holder.result = "loaded";
    // Kind 0 does not deliver at once: it hands a Runnable to the holder's dispatcher, and only
    // running that Runnable passes the holder's result to the sink.
    new TaskRunnable(holder, 0, (ResultSink) seen::add).run();
    assertEquals(0, seen.size());
    dispatched.get(0).run();

    Exception failure = new IllegalStateException("boom");
    TaskError error = new TaskError("denied");
    TaskResult result = new TaskResult("ok");
    new TaskRunnable(listener, 1, failure).run();
    // The listener receives the TaskError inside the TaskOutcome, not the outcome itself.
    new TaskRunnable(listener, 2, new TaskOutcome(error)).run();
    new TaskRunnable(listener, 3, "raw").run();
    new TaskRunnable(listener, 4, result).run();
    assertEquals(List.of("loaded", failure, error, "raw", result), seen);
  }

  @Test
  public void holderKindsCallTheListenerHeldWhenRun() {
    TaskHolder holder = new TaskHolder(null);
    TaskError error = new TaskError("denied");
    TaskResult result = new TaskResult("ok");
    Runnable queued = new TaskRunnable(holder, 12, result);
    // The listener is set after the runnable is built but before it runs, so kind 12 reads
    // holder.listener only at run time.
    holder.listener = listener;
    queued.run();
    new TaskRunnable(holder, 13, new TaskOutcome(error)).run();
    new TaskRunnable(holder, 14, error).run();
    assertEquals(List.of(result, error, error), seen);

    // A null argument throws before anything reaches the listener, so the count below stays at 3.
    assertThrows(NullPointerException.class, () -> new TaskRunnable(holder, 13, null).run());
    assertThrows(NullPointerException.class, () -> new TaskRunnable(listener, 2, null).run());
    assertEquals(3, seen.size());
  }
}
