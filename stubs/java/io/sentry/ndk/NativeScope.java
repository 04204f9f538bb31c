// Stand-in for the Sentry NDK's native scope (native code, not rebuilt): keeps what is forwarded to it.
package io.sentry.ndk;

import java.util.ArrayList;
import java.util.List;

/**
 * Sentry's NativeScope hands values to native code; this stub only records them in fields.
 */
public class NativeScope {
  public final List<String> breadcrumbs = new ArrayList<>();
  public String userId;
  public String traceId;
  public String spanId;
}
