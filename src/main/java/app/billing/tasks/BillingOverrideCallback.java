package app.billing.tasks;

import android.os.Parcel;

import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.h4_2;

public final class BillingOverrideCallback extends e_2 {
    public final h4_2 callback;

    public BillingOverrideCallback(h4_2 callback) {
        // The descriptor must match the interface name the remote side uses for this callback.
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 0);
        this.callback = callback;
    }

    @Override
    public final boolean k(int code, Parcel parcel, Parcel reply) {
        // Only transaction 1 is handled, and returning false leaves other codes unhandled.
        if (code != 1) {
            return false;
        }
        // The single int in the parcel is passed to the listener.
        int readInt = parcel.readInt();
        f_2.b(parcel);
        this.callback.a(readInt);
        return true;
    }
}
