/*
 * Reads commitment payment counts from JSON: commitmentPaymentsCount is required, and
 * subsequentCommitmentPaymentsCount defaults to 0 when absent.
 */
package app.billing.tasks;

import org.json.JSONObject;

public final class PurchaseCommitment {
    public final int commitmentPaymentsCount;
    public final int subsequentCommitmentPaymentsCount;

    public PurchaseCommitment(JSONObject json) {
        try {
            this.commitmentPaymentsCount = json.getInt("commitmentPaymentsCount");
            this.subsequentCommitmentPaymentsCount = json.optInt("subsequentCommitmentPaymentsCount");
        } catch (Throwable thrown) {
            // A missing or non-integer required field raises JSONException, which is rethrown
            // unchecked so the constructor needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
