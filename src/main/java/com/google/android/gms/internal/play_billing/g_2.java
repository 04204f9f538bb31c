package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

/** Client of the billing-override service. */
public final class g_2 extends d_2 implements i_2 {
    public g_2(IBinder remote) {
        super(remote, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }
}
