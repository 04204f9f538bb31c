// Stand-in for the Play billing test companion's billing-override service, answered in process.
package com.google.android.apps.play.billingtestcompanion;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a getBillingOverride call (transaction 1: package name, call name, callback binder) and
 * answers the callback (its transaction 1) with the override set for that call name, else 0.
 */
public final class BillingOverrideService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService";
    private static final String CALLBACK = "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback";

    private final Map<String, Integer> overrides = new HashMap<>();
    public String lastPackageName;

    public void setOverride(String callName, int responseCode) {
        this.overrides.put(callName, responseCode);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        this.lastPackageName = data.readString();
        String callName = data.readString();
        IBinder callback = data.readStrongBinder();
        Integer override = this.overrides.get(callName);
        Parcel answer = Parcel.obtain();
        Parcel answerReply = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK);
            answer.writeInt(override != null ? override : 0);
            callback.transact(1, answer, answerReply, 0);
        } finally {
            answer.recycle();
            answerReply.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
