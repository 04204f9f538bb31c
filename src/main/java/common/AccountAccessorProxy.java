/*
 * Wraps a binder from another process as an AccountAccessor. It adds no calls of its own, and
 * asBinder returns the wrapped binder unchanged so it can be passed on.
 */
package common;

import android.os.IBinder;

/** An account accessor in another process, reached through its binder. */
public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
