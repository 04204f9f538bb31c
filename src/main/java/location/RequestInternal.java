/*
 * Serialises a location request for a binder call, together with the client packages, four
 * service-side flags and a maximum update age.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * A location request with the service-side options, written in field order.
 */
public final class RequestInternal implements Parcelable {
    public final LocationRequest request;
    public final List<String> clientPackages;
    public final boolean hiddenFromAppOps;
    public final boolean forceCoarse;
    public final boolean exemptFromThrottle;
    public final boolean bypass;
    public final long maxUpdateAgeMillis;

    public RequestInternal(LocationRequest request, List<String> clientPackages, boolean hiddenFromAppOps, boolean forceCoarse,
                           boolean exemptFromThrottle, boolean bypass, long maxUpdateAgeMillis) {
        this.request = request;
        this.clientPackages = clientPackages;
        this.hiddenFromAppOps = hiddenFromAppOps;
        this.forceCoarse = forceCoarse;
        this.exemptFromThrottle = exemptFromThrottle;
        this.bypass = bypass;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedObject writes a presence flag before the request, so a null request is written
        // as absent.
        parcel.writeTypedObject(request, 0);
        // writeStringList writes the count and then each string; a null list is written as count
        // -1.
        parcel.writeStringList(clientPackages);
        // Each boolean is written as an int 1 or 0. The four flags must stay in this order for the
        // reader.
        parcel.writeBoolean(hiddenFromAppOps);
        parcel.writeBoolean(forceCoarse);
        parcel.writeBoolean(exemptFromThrottle);
        parcel.writeBoolean(bypass);
        parcel.writeLong(maxUpdateAgeMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
