/*
 * Keeps a billing client's context, a BroadcastManager around the app's purchase listener, the
 * override service (null until assigned) and a failure log. Each error answer first records the
 * failure in failures and logs it, then answers the caller. The record therefore exists before the
 * callback runs.
 */
package app.billing.tasks;

import android.content.Context;

import com.google.android.gms.internal.play_billing.BillingFailureReason;
import com.google.android.gms.internal.play_billing.BillingLogger;
import com.google.android.gms.internal.play_billing.IBillingOverrideService;
import com.google.android.gms.internal.play_billing.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import plugin.ResponseCallback;
import purchase.PurchasesListener;
import plugin.BillingCallback;

/**
 * The billing client: its context, the purchase listener, the billing-override service once
 * bound, and the record of failed calls, each as "call type:reason:response code".
 */
public final class BillingClientCore {
    public final Context context;
    public final BroadcastManager broadcastManager;
    public IBillingOverrideService overrideService;
    /**
     * Each entry joins callType, the reason name and the response code with colons; for example,
     * 24, EXECUTE_ASYNC_TIMEOUT and code -3 give "24:EXECUTE_ASYNC_TIMEOUT:-3".
     */
    public final List<String> failures = new ArrayList<>();

    public BillingClientCore(Context context, PurchasesListener listener) {
        this.context = context;
        this.broadcastManager = new BroadcastManager(listener);
    }

    public void recordFailure(int callType, BillingResult result, BillingFailureReason reason) {
        String failure = callType + ":" + reason + ":" + result.responseCode;
        this.failures.add(failure);
        BillingLogger.warn("BillingClient", "Billing call failed, " + failure);
    }

    // The error answers below record their own call type: 24 for a plain result, 25 for a
    // response callback and 26 for a list query.
    public void respondWithError(BillingCallback callback, BillingResult result, BillingFailureReason reason, Exception exception) {
        recordError(24, result, reason, exception);
        callback.onResult(result);
    }

    public void respondToCallbackWithError(ResponseCallback callback, BillingResult result, BillingFailureReason reason, Exception exception) {
        recordError(25, result, reason, exception);
        callback.onResponse(result);
    }

    public void respondToQueryWithError(BillingCallback callback, BillingResult result, BillingFailureReason reason, Exception exception) {
        recordError(26, result, reason, exception);
        // A failed query still hands back a list, the empty one, beside the error result.
        callback.onListResult(result, ImmutableList.EMPTY);
    }

    private void recordError(int callType, BillingResult result, BillingFailureReason reason, Exception exception) {
        recordFailure(callType, result, reason);
        // A null exception gives one warning, from recordFailure; otherwise a second warning
        // carries the stack trace.
        if (exception != null) {
            BillingLogger.warn("BillingClient", "Billing call failed.", exception);
        }
    }
}
