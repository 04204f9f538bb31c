/*
 * Thin static wrappers over android.util.Log.w; one of them also logs a throwable's stack trace.
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Billing log. */
public final class BillingLogger {
    private BillingLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
