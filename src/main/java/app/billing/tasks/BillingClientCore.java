package app.billing.tasks;

import android.content.Context;

import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.i_2;
import com.google.android.gms.internal.play_billing.x_2;
import com.google.android.gms.internal.play_billing.y_2;

import java.util.ArrayList;
import java.util.List;

import plugin.ResponseCallback;
import purchase.PurchasesListener;
import unnamed.BillingCallback;

/**
 * The billing client: its context, the purchase listener, the billing-override service once
 * bound, and the record of failed calls, each as "call type:reason:response code".
 */
public final class BillingClientCore {
    public final Context context;
    public final BroadcastManager broadcastManager;
    public i_2 overrideService;
    public final List<String> failures = new ArrayList<>();

    public BillingClientCore(Context context, PurchasesListener listener) {
        this.context = context;
        this.broadcastManager = new BroadcastManager(listener);
    }

    public void recordFailure(int callType, BillingResult result, i3_2 reason) {
        String failure = callType + ":" + reason + ":" + result.responseCode;
        this.failures.add(failure);
        x_2.h("BillingClient", "Billing call failed, " + failure);
    }

    // The error answers below record their own call type: 24 for a plain result, 25 for a
    // response callback and 26 for a list query.
    public void respondWithError(BillingCallback callback, BillingResult result, i3_2 reason, Exception exception) {
        recordError(24, result, reason, exception);
        callback.onResult(result);
    }

    public void respondToCallbackWithError(ResponseCallback callback, BillingResult result, i3_2 reason, Exception exception) {
        recordError(25, result, reason, exception);
        callback.onResponse(result);
    }

    public void respondToQueryWithError(BillingCallback callback, BillingResult result, i3_2 reason, Exception exception) {
        recordError(26, result, reason, exception);
        callback.onListResult(result, y_2.y);
    }

    private void recordError(int callType, BillingResult result, i3_2 reason, Exception exception) {
        recordFailure(callType, result, reason);
        if (exception != null) {
            x_2.i("BillingClient", "Billing call failed.", exception);
        }
    }
}
