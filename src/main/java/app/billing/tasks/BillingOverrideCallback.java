/*
 * Binder stub that receives the override service's reply and hands the single int it carries to a
 * BillingOverrideListener.
 */
package app.billing.tasks;

import android.os.Parcel;

import com.google.android.gms.internal.play_billing.BaseStub;
import com.google.android.gms.internal.play_billing.BillingOverrideListener;
import com.google.android.gms.internal.play_billing.Codecs;

public final class BillingOverrideCallback extends BaseStub {
    public final BillingOverrideListener callback;

    public BillingOverrideCallback(BillingOverrideListener callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 0);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Only transaction code 1 is handled, and returning false reports any other code as not
        // handled.
        if (code != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        // Checks that nothing follows the int before the listener is called.
        Codecs.enforceNoDataAvail(parcel);
        this.callback.onOverride(readInt);
        return true;
    }
}
