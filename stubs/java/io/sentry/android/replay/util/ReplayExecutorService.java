// Stand-in for Sentry Android's replay executor: its deferred work runs the submitted command.
package io.sentry.android.replay.util;

public class ReplayExecutorService {
  /** Deferred work: the command runs; a failure in it is not passed on. */
  public static void runSafely(Runnable command, ReplayExecutorService executor) {
    try {
      command.run();
    } catch (RuntimeException e) {
      System.err.println("Failed to execute replay task: " + e);
    }
  }
}
