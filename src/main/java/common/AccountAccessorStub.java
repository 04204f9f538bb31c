package common;

import android.os.Binder;
import android.os.IBinder;

/** The account accessor of this process, reached through its binder. */
public class AccountAccessorStub extends Binder implements AccountAccessor {
    // Transaction code of the accessor's call.
    public static final int code = 2;

    public AccountAccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
