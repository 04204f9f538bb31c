/*
 * A callback that receives only the billing status of an operation that returns no data.
 */
package plugin;

import app.billing.tasks.BillingResult;

public interface ResponseCallback {
    void onResponse(BillingResult result);
}
