/*
 * attachInterface registers this object under the descriptor, so getInterfaceDescriptor returns it
 * for the token check in onTransact.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of an interface that a remote service calls back: checks the interface token and
 * hands the call to dispatchTransaction.
 */
public abstract class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor, int flags) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Handles one call; false leaves the code to Binder's own handling.
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder's own system transactions, handled by the
        // superclass without a token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's interface token differs from this stub's
        // descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
