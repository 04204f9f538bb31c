/*
 * Its name appears verbatim in BillingClientCore's failure records.
 */
package com.google.android.gms.internal.play_billing;

/** Why a billing call failed, as recorded with it. */
public enum BillingFailureReason {
    EXECUTE_ASYNC_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}
