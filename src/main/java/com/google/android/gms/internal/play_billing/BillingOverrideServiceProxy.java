/*
 * Binds BaseProxy to a fixed descriptor, which must equal the service stub's descriptor for the
 * interface token check to pass.
 */
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

/** Client of the billing-override service. */
public final class BillingOverrideServiceProxy extends BaseProxy implements IBillingOverrideService {
    public BillingOverrideServiceProxy(IBinder remote) {
        super(remote, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }
}
