// Stand-in for Sentry Android's ANR profiling integration: its deferred work keeps the manager it is given.
package io.sentry.android.core.anr;

public class AnrProfilingIntegration {
  public AnrProfileManager profileManager;

  /** Deferred work: the integration takes the manager as its own. */
  public static void attachProfileManager(AnrProfilingIntegration integration, AnrProfileManager manager) {
    integration.profileManager = manager;
  }
}
