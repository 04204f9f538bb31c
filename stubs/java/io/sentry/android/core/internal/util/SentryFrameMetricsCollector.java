// Stand-in for Sentry Android's frame metrics collector (a device's frame timings): keeps the logger it reports to.
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public class SentryFrameMetricsCollector {
  public ILogger logger;

  /** Deferred work: the collector starts reporting to the logger. */
  public static void startCollection(SentryFrameMetricsCollector collector, ILogger logger) {
    collector.logger = logger;
    logger.log(SentryLevel.DEBUG, "Frame metrics collection started.");
  }
}
