// Stand-in for Sentry Android's ANR profile manager: keeps the profile that the integration hands it.
package io.sentry.android.core.anr;

public class AnrProfileManager {
  public final java.util.List<Object> profiles = new java.util.ArrayList<>();
}
