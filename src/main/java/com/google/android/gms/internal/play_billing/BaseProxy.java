/*
 * A call goes through three steps: obtainAndWriteInterfaceToken for a parcel, writing the
 * arguments, then transactAndReadException with the method's code. The token written first is the
 * descriptor that BaseStub.onTransact checks on the receiving side.
 */
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote service interface: writes calls to the service's binder under its
 * descriptor.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // A parcel for one call, starting with the interface token.
    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    // Sends the call with the given transaction code, rethrows the service's exception, and
    // recycles both parcels.
    public final void transactAndReadException(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a blocking two-way call, so reply holds the result when transact
            // returns.
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws, so the caller
            // must not touch data after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
