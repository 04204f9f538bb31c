/*
 * Carries a response code, a sub-code and a debug message; createDefault starts a builder with
 * code 0, sub-code 0 and an empty message, and toString shows the code's enum name.
 */
package app.billing.tasks;

import com.google.android.gms.internal.play_billing.BillingResponseCode;

public final class BillingResult {
    public int responseCode;
    public int subResponseCode;
    public String debugMessage;

    public static BillingResultBuilder createDefault() {
        BillingResultBuilder builder = new BillingResultBuilder(0);
        builder.subResponseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        return "Response Code: " + BillingResponseCode.forCode(this.responseCode).toString() + ", Debug Message: " + this.debugMessage;
    }
}
