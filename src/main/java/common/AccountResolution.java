/*
 * Pairs a sign-in's connection status with the binder of its account accessor, which
 * AccountAccessorProxy can wrap. Both fields are set once, and neither is checked for null.
 */
package common;

import android.os.IBinder;

import connection.ConnectionStatus;

/** The account a sign-in resolved to: its status and its accessor's binder. */
public final class AccountResolution {
    public final ConnectionStatus connectionResult;
    public final IBinder accountAccessorBinder;

    public AccountResolution(ConnectionStatus connectionResult, IBinder accountAccessorBinder) {
        this.connectionResult = connectionResult;
        this.accountAccessorBinder = accountAccessorBinder;
    }
}
