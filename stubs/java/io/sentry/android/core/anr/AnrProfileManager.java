// Stand-in for Sentry Android's ANR profile manager: what the ANR profiling integration takes as its own.
package io.sentry.android.core.anr;

public class AnrProfileManager {
}
