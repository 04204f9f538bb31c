/*
 * Receives a product query's outcome: the billing status together with the QueryResult holding the
 * found and unfetched products.
 */
package plugin;

import app.billing.tasks.BillingResult;

import query.QueryResult;

public interface QueryCallback {
    void onQueryResult(BillingResult result, QueryResult queryResult);
}
