/*
 * Runs TaskRunnable kinds 16 to 29 against Sentry Android and scope-persistence objects and checks
 * the state each one leaves. The first test covers the ANR profiling, frame-metrics, NDK scope,
 * replay file and replay executor kinds by reading their fields right after each run. The second
 * gives a PersistingScopeObserver a temporary cache directory, a JSON serializer and an executor
 * that runs work at once. It then runs kinds 23 to 29 and reads each stored value back through the
 * observer's own read method.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.JsonSerializer;
import io.sentry.NoOpLogger;
import io.sentry.ISentryExecutorService;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import org.junit.Test;

public class SentryDeferredWorkTest {
  @Test
  public void androidKindsLeaveTheirEffect() throws Exception {
    AnrProfilingIntegration integration = new AnrProfilingIntegration();
    AnrProfileManager manager = new AnrProfileManager();
    // assertSame shows that kind 16 stores the given manager instance itself, not an equal one.
    new TaskRunnable(integration, 16, manager).run();
    assertSame(manager, integration.profileManager);

    SentryFrameMetricsCollector collector = new SentryFrameMetricsCollector();
    ILogger logger = NoOpLogger.getInstance();
    new TaskRunnable(collector, 17, logger).run();
    assertSame(logger, collector.logger);

    NdkScopeObserver ndk = new NdkScopeObserver(new NativeScope());
    SpanContext span = new SpanContext("op");
    // Kinds 18, 19 and 20 write the trace id, a breadcrumb and the user id into the observer's
    // native scope; the three asserts below read them back.
    new TaskRunnable(ndk, 18, span).run();
    new TaskRunnable(ndk, 19, new Breadcrumb("tapped")).run();
    User user = new User();
    user.setId("u1");
    new TaskRunnable(ndk, 20, user).run();
    // The native scope holds the trace id as the string form of the span's SentryId.
    assertEquals(span.getTraceId().toString(), ndk.nativeScope.traceId);
    assertEquals("tapped", ndk.nativeScope.breadcrumbs.get(0));
    assertEquals("u1", ndk.nativeScope.userId);

    File video = File.createTempFile("replay", ".mp4");
    // Kind 21 with a buffer capture strategy deletes the given file, so the temp file is gone
    // afterwards.
    new TaskRunnable(video, 21, new BufferCaptureStrategy()).run();
    assertFalse(video.exists());

    boolean[] ran = {false};
    // The flag is already true when run returns, so kind 22 runs the Runnable through the replay
    // executor before returning.
    new TaskRunnable((Runnable) () -> ran[0] = true, 22, new ReplayExecutorService()).run();
    assertTrue(ran[0]);
  }

  @Test
  public void scopeKindsPersistWhatTheyAreGiven() throws Exception {
    SentryOptions options = new SentryOptions();
    options.setCacheDirPath(Files.createTempDirectory("sentry").toString());
    options.setSerializer(new JsonSerializer(options));
    // With RunNow every write is finished inside its run call, so the reads below cannot race a
    // pending flush.
    options.setExecutorService(new RunNow());
    PersistingScopeObserver observer = new PersistingScopeObserver(options);
    SentryId replayId = new SentryId();
    User user = new User();
    user.setEmail("a@b.c");
    Request request = new Request();
    request.setUrl("https://example.invalid/x");
    boolean[] ran = {false};
    new TaskRunnable(observer, 23, replayId).run();
    new TaskRunnable(observer, 24, new Contexts()).run();
    new TaskRunnable(observer, 25, "checkout").run();
    new TaskRunnable(observer, 26, user).run();
    new TaskRunnable(observer, 27, SentryLevel.WARNING).run();
    // Kind 28 runs the Runnable it is given; the flag checked below proves it.
    new TaskRunnable(observer, 28, (Runnable) () -> ran[0] = true).run();
    new TaskRunnable(observer, 29, request).run();
    assertTrue(ran[0]);
    assertEquals(replayId.toString(), observer.read(options, PersistingScopeObserver.REPLAY_FILENAME, String.class));
    assertEquals("checkout", observer.read(options, PersistingScopeObserver.TRANSACTION_FILENAME, String.class));
    assertEquals("a@b.c", observer.read(options, PersistingScopeObserver.USER_FILENAME, User.class).getEmail());
    assertEquals(SentryLevel.WARNING, observer.read(options, PersistingScopeObserver.LEVEL_FILENAME, SentryLevel.class));
    assertEquals(request.getUrl(), observer.read(options, PersistingScopeObserver.REQUEST_FILENAME, Request.class).getUrl());
    // An empty Contexts has no field worth comparing, so only the existence of its file in the
    // scope cache folder is checked.
    assertTrue(new File(options.getCacheDirPath(), PersistingScopeObserver.SCOPE_CACHE + "/" + PersistingScopeObserver.CONTEXTS_FILENAME).exists());
  }

  /** Runs the observer's flushes at once, so that what is read back is what was written. */
  static final class RunNow implements ISentryExecutorService {
    @Override public Future<?> submit(Runnable runnable) { runnable.run(); return CompletableFuture.completedFuture(null); }
    @Override public <T> Future<T> submit(Callable<T> callable) {
      // An exception from the Callable becomes a failed future instead of escaping submit.
      try { return CompletableFuture.completedFuture(callable.call()); } catch (Exception e) { return CompletableFuture.failedFuture(e); }
    }
    /**
     * The delay is ignored, so scheduled work also runs at once.
     */
    @Override public Future<?> schedule(Runnable runnable, long delayMillis) { return submit(runnable); }
    @Override public void close(long timeoutMillis) { }
    /**
     * The executor never reports itself closed, so the observer keeps submitting to it.
     */
    @Override public boolean isClosed() { return false; }
  }
}
