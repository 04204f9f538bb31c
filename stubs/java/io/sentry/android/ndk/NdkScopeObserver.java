// Stand-in for Sentry Android's NDK scope observer: forwards scope changes to the native scope stand-in.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.User;

public class NdkScopeObserver {
  public final NativeScope nativeScope;

  public NdkScopeObserver(NativeScope nativeScope) {
    this.nativeScope = nativeScope;
  }

  /** Deferred work of setUser. */
  public static void syncUser(NdkScopeObserver observer, User user) {
    // Only the id is forwarded; Sentry also forwards the email, IP address and username.
    observer.nativeScope.userId = user == null ? null : user.getId();
  }

  /** Deferred work of addBreadcrumb. */
  public static void syncBreadcrumb(NdkScopeObserver observer, Breadcrumb breadcrumb) {
    // Only the message is kept; Sentry also forwards level, category, type and data.
    observer.nativeScope.breadcrumbs.add(breadcrumb.getMessage());
  }

  /** Deferred work of setTrace. */
  public static void syncTrace(NdkScopeObserver observer, SpanContext span) {
    observer.nativeScope.traceId = span.getTraceId().toString();
    observer.nativeScope.spanId = span.getSpanId().toString();
  }
}
