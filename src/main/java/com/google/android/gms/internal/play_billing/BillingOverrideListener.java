/*
 * Single-method callback for an integer override value.
 */
package com.google.android.gms.internal.play_billing;

/** Receives the billing override for a call; 0 means none. */
public interface BillingOverrideListener {
    void onOverride(int override);
}
