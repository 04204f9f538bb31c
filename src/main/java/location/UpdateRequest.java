/*
 * Serialises an update to a listener registration: the operation code, the request, the binders
 * involved, a pending intent, the answer binder and a tag.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An update operation on a listener registration, written in field order; the service answers
 * through callback.
 */
public final class UpdateRequest implements Parcelable {
    public final int operation;
    public final RequestInternal request;
    public final IBinder locationCallback;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final String listenerTag;

    public UpdateRequest(int operation, RequestInternal request, IBinder locationCallback, IBinder listener,
                         PendingIntent pendingIntent, IBinder callback, String listenerTag) {
        this.operation = operation;
        this.request = request;
        this.locationCallback = locationCallback;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.listenerTag = listenerTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry no field names, so the reader depends on this exact write order.
        parcel.writeInt(operation);
        // A presence flag precedes the request, so a null RequestInternal is written as absent.
        parcel.writeTypedObject(request, 0);
        // Any binder slot may be null; writeStrongBinder records a null binder.
        parcel.writeStrongBinder(locationCallback);
        parcel.writeStrongBinder(listener);
        parcel.writeTypedObject(pendingIntent, 0);
        parcel.writeStrongBinder(callback);
        parcel.writeString(listenerTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
