/*
 * Checks how a TaskImpl hands its outcome to listeners and how BillingRunnable completes one task
 * from another. Each listener is wrapped in a ListenerEntry with an executor and a number that is
 * always paired with the same listener type. An outcome must reach the complete listener and only
 * the matching success or failure listener, in registration order.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.billing.tasks.BillingRunnable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import org.junit.Test;

public class TaskCompletionTest {
  private final List<Object> seen = new ArrayList<>();
  /**
   * Runs each listener on the calling thread, so seen is filled before setResult or setException
   * returns and no assertion has to wait.
   */
  private final Executor executor = Runnable::run;

  private TaskImpl withListeners() {
    TaskImpl task = new TaskImpl();
    task.addListener(new ListenerEntry(executor, (CompleteListener) t -> seen.add("complete"), 12));
    task.addListener(new ListenerEntry(executor, (FailureListener) seen::add, 13));
    task.addListener(new ListenerEntry(executor, (SuccessListener) seen::add, 14));
    return task;
  }

  @Test
  public void successAndFailureReachOnlyTheirListeners() {
    withListeners().setResult("value");
    assertEquals(List.of("complete", "value"), seen);

    seen.clear();
    Exception failure = new Exception("failed");
    TaskImpl failed = withListeners();
    failed.setException(failure);
    assertEquals(List.of("complete", failure), seen);
    assertThrows(RuntimeException.class, failed::getResult);
    assertThrows(IllegalStateException.class, () -> failed.setResult("again"));
  }

  @Test
  public void aCanceledAntecedentCancelsTheSourceOnce() {
    TaskImpl antecedent = new TaskImpl();
    antecedent.canceled = true;
    CompletionSource source = new CompletionSource();
    source.task.addListener(new ListenerEntry(executor, (CompleteListener) t -> seen.add("complete"), 12));
    // The second run finds the source already canceled; the complete listener still fires only
    // once and nothing is thrown.
    new BillingRunnable(11, source, antecedent, false).run();
    new BillingRunnable(11, source, antecedent, false).run();
    assertTrue(source.task.complete);
    assertThrows(CancellationException.class, source.task::getResult);
    assertEquals(List.of("complete"), seen);

    CompletionSource done = new CompletionSource();
    TaskImpl succeeded = new TaskImpl();
    succeeded.setResult("ignored");
    new BillingRunnable(11, done, succeeded, false).run();
    // A succeeded antecedent completes the source with null, not with its own value "ignored".
    assertNull(done.task.getResult());
  }

  @Test
  public void aFailureListenerNeedsTheTasksException() {
    TaskImpl task = new TaskImpl();
    task.complete = true;
    ListenerEntry entry = new ListenerEntry(executor, (FailureListener) seen::add, 13);
    // The task is marked complete without an exception, so there is nothing to hand the failure
    // listener and the run fails before anything is added to seen.
    assertThrows(NullPointerException.class, () -> new BillingRunnable(13, entry, task, false).run());
    assertEquals(0, seen.size());
  }
}
