package unnamed;

import app.billing.tasks.BillingResult;

import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.y_2;

import java.util.HashMap;

import plugin.ResultDispatcher;

/**
 * Answers a pending Dart call (result, a ContractProfileStatus) with a billing call's outcome.
 */
public class BillingCallback {
    public final Object result;

    public BillingCallback(Object result) {
        this.result = result;
    }

    public void onResult(BillingResult billingResult) {
        ResultDispatcher.send(s1_2.t(billingResult), (ContractProfileStatus) this.result);
    }

    public void onAlternateResult(BillingResult billingResult) {
        onResult(billingResult);
    }

    public void onListResult(BillingResult billingResult, y_2 list) {
        HashMap<String, Object> map = s1_2.t(billingResult);
        map.put("purchasesList", list);
        ResultDispatcher.send(map, (ContractProfileStatus) this.result);
    }
}
