/*
 * Receives updated purchases with their billing status; the list is raw, so callers cast its
 * elements.
 */
package purchase;

import app.billing.tasks.BillingResult;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
