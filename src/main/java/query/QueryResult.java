/*
 * An immutable carrier for a product query's outcome, handed together with the billing status to
 * QueryCallback.onQueryResult. All three fields are fixed at construction.
 */
package query;

import com.google.android.gms.internal.play_billing.ImmutableList;

/** A product query's answer: the products found, a status code and the products not fetched. */
public final class QueryResult {
    public final ImmutableList products;
    public final int statusCode;
    public final ImmutableList unfetchedProducts;

    public QueryResult(ImmutableList products, int statusCode, ImmutableList unfetchedProducts) {
        this.products = products;
        this.statusCode = statusCode;
        this.unfetchedProducts = unfetchedProducts;
    }
}
