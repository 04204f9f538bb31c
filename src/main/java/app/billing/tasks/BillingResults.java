/*
 * Builds each fixed result once at class load from createDefault(), overriding only the code and
 * the message.
 */
package app.billing.tasks;

/**
 * The fixed results the client answers with when a call can't reach the billing service.
 */
public final class BillingResults {
    /**
     * The codes -3 and 6 are BillingResponseCode's SERVICE_TIMEOUT and ERROR.
     */
    public static final BillingResult TIMED_OUT = make(-3, "Timed out waiting for the billing service.");
    public static final BillingResult overrideCallFailure = make(6, "The billing override service call failed.");

    private BillingResults() {
    }

    private static BillingResult make(int responseCode, String debugMessage) {
        // Any field that createDefault() sets, other than these two, carries into every fixed
        // result.
        BillingResultBuilder builder = BillingResult.createDefault();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
