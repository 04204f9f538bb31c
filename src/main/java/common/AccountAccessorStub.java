/*
 * The constructor attaches this stub under the IAccountAccessor descriptor. As a result,
 * queryLocalInterface on this binder within the same process yields the stub itself rather than
 * needing a proxy.
 */
package common;

import android.os.Binder;
import android.os.IBinder;

/** The account accessor of this process, reached through its binder. */
public class AccountAccessorStub extends Binder implements AccountAccessor {
    public AccountAccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
