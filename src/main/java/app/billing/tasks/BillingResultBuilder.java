/*
 * Collects a response code, a sub-code and a debug message, then build() copies them into a new
 * BillingResult. The sub-code stays 0 and the message stays null unless set.
 */
package app.billing.tasks;

public final class BillingResultBuilder {
    public int responseCode;
    public int subResponseCode;
    public String debugMessage;

    public BillingResultBuilder(int responseCode) {
        this.responseCode = responseCode;
    }

    public BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = this.responseCode;
        result.subResponseCode = this.subResponseCode;
        result.debugMessage = this.debugMessage;
        return result;
    }
}
