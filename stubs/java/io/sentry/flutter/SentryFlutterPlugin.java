// Stand-in for the Sentry Flutter plug-in's Android side: its method channel, scope sync and shared values.
package io.sentry.flutter;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.IScope;
import io.sentry.Sentry;

import java.util.concurrent.Executors;

import plugin.SentryScopeHandler;

public final class SentryFlutterPlugin {
  public static final class Companion {
    /** Scope work of removeTag: the tag leaves the scope. */
    public static void removeTag(String tag, IScope scope) {
      scope.removeTag(tag);
    }
  }

  /** The handler that work for the Flutter side is posted on. */
  public static Object mainHandler() {
    return new Handler(Looper.getMainLooper());
  }

  /** The executor for background work. */
  public static Object backgroundExecutor() {
    return Executors.newSingleThreadExecutor();
  }

  /** Registers the plug-in's method channel: initNativeSdk starts Sentry, removeTag syncs its scope. */
  public static void register(BinaryMessenger messenger) {
    new MethodChannel(messenger, "sentry_flutter").setMethodCallHandler((call, result) -> {
      switch (call.method) {
        case "initNativeSdk":
          // Only the DSN is applied; the Sentry Flutter plug-in applies many more options from the
          // call.
          Sentry.init(options -> options.setDsn(call.argument("dsn")));
          result.success(Sentry.isEnabled());
          break;
        case "removeTag":
          Sentry.configureScope(new SentryScopeHandler(call.argument("key")));
          result.success(null);
          break;
        default:
          result.notImplemented();
      }
    });
  }
}
