package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Billing log. */
public final class x_2 {
    // Number of response codes that l_2 names.
    public static final int a_3 = l_2.values().length;

    private x_2() {
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
