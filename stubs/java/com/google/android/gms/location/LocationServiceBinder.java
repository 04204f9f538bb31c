// Stand-in for Play services' location service, answered in process: reads a registration and answers its callback.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class LocationServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    /** Status code answered to every registration; 0 is success. */
    public int statusCode;
    public int lastCode;
    /** The last registration's values, in the order they were read. */
    public final List<Object> received = new ArrayList<>();

    /**
     * 88 reads a receiver request (type, replaced transport, transport, pending intent, tag), the
     * location request and the status callback; 59 reads an update request (operation, location
     * request, client packages, four flags, max age, callback binder, listener, pending intent,
     * callback wrapper, tag). The callback binder is then sent transaction 1 with the status.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 88 && code != 59) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        lastCode = code;
        received.clear();
        IBinder callback;
        data.readInt();
        received.add(data.readInt());
        if (code == 88) {
            received.add(data.readStrongBinder());
            received.add(data.readStrongBinder());
            received.add(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
            received.add(data.readString());
            received.add(readRequest(data));
            callback = data.readStrongBinder();
        } else {
            data.readInt();
            received.add(readRequest(data));
            received.add(data.createStringArrayList());
            for (int index = 0; index < 4; index++) {
                received.add(data.readBoolean());
            }
            received.add(data.readLong());
            received.add(data.readStrongBinder());
            received.add(data.readStrongBinder());
            received.add(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
            callback = data.readStrongBinder();
            received.add(data.readString());
        }
        received.add(callback);
        Parcel status = Parcel.obtain();
        status.writeInt(statusCode);
        status.writeString(statusCode == 0 ? null : "registration refused");
        callback.transact(1, status, null, IBinder.FLAG_ONEWAY);
        status.recycle();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private static LocationRequest readRequest(Parcel data) {
        return data.readInt() != 0 ? LocationRequest.CREATOR.createFromParcel(data) : null;
    }
}
