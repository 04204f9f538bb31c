package query;

import com.google.android.gms.internal.play_billing.y_2;

/** A product query's answer: the products found, a status code and the products not fetched. */
public final class QueryResult {
    public final y_2 products;
    public final int statusCode;
    public final y_2 unfetchedProducts;

    public QueryResult(y_2 products, int statusCode, y_2 unfetchedProducts) {
        this.products = products;
        this.statusCode = statusCode;
        this.unfetchedProducts = unfetchedProducts;
    }
}
