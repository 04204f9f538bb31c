/*
 * Serialises one receiver registration for a binder call: a type code, the replaced and new
 * transport binders, a pending intent and a tag.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registration of a listener transport, together with the one it replaces, written in field order.
 */
public final class ReceiverRequest implements Parcelable {
    public final int type;
    public final IBinder replacedTransport;
    public final IBinder transport;
    public final PendingIntent pendingIntent;
    public final String listenerTag;

    public ReceiverRequest(int type, IBinder replacedTransport, IBinder transport, PendingIntent pendingIntent, String listenerTag) {
        this.type = type;
        this.replacedTransport = replacedTransport;
        this.transport = transport;
        this.pendingIntent = pendingIntent;
        this.listenerTag = listenerTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A parcel carries no field names, so the receiving side depends on exactly this order of
        // writes.
        parcel.writeInt(type);
        // writeStrongBinder writes a null marker when there is no transport to replace.
        parcel.writeStrongBinder(replacedTransport);
        parcel.writeStrongBinder(transport);
        // writeTypedObject writes a presence flag first, so a null pending intent is allowed.
        parcel.writeTypedObject(pendingIntent, 0);
        parcel.writeString(listenerTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
