/*
 * Adapts billing callbacks to a pending Dart reply. Each outcome is turned into a map by
 * SharedHelpers.fromBillingResult and sent through ResultDispatcher to the stored reply.
 */
package plugin;

import app.billing.tasks.BillingResult;

import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.SharedHelpers;

import java.util.HashMap;

/**
 * Answers a pending Dart call (result, a ContractProfileStatus) with a billing call's outcome.
 */
public class BillingCallback {
    /**
     * Stored untyped and cast on every send, so a value that isn't a ContractProfileStatus fails
     * only when a result arrives.
     */
    public final Object result;

    public BillingCallback(Object result) {
        this.result = result;
    }

    public void onResult(BillingResult billingResult) {
        ResultDispatcher.send(SharedHelpers.fromBillingResult(billingResult), (ContractProfileStatus) this.result);
    }

    public void onAlternateResult(BillingResult billingResult) {
        onResult(billingResult);
    }

    public void onListResult(BillingResult billingResult, ImmutableList list) {
        HashMap<String, Object> map = SharedHelpers.fromBillingResult(billingResult);
        // List results reuse the same status map and add the purchases under "purchasesList".
        map.put("purchasesList", list);
        ResultDispatcher.send(map, (ContractProfileStatus) this.result);
    }
}
