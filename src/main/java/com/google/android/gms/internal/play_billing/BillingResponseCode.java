/*
 * Maps integer response codes to names, and forCode scans values() on each call.
 */
package com.google.android.gms.internal.play_billing;

/** Billing response codes by name. */
public enum BillingResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    private final int code;

    BillingResponseCode(int code) {
        this.code = code;
    }

    // The name of a response code; an unknown code is RESPONSE_CODE_UNSPECIFIED.
    public static BillingResponseCode forCode(int code) {
        // Linear scan: forCode(-3) gives SERVICE_TIMEOUT, while 9, 10 and 11 have no entry and
        // give RESPONSE_CODE_UNSPECIFIED, as does any other unlisted code.
        for (BillingResponseCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return RESPONSE_CODE_UNSPECIFIED;
    }
}
