package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

/** The billing-override service. */
public interface IBillingOverrideService extends IInterface {
}
