// Stand-in for Play services' LocationRequest: a priority and an interval that travel through a Parcel.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final Creator<LocationRequest> CREATOR = new Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            return new LocationRequest(parcel.readInt(), parcel.readLong());
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    private final int priority;
    private final long intervalMillis;

    public LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare int and long; Play services' LocationRequest is a SafeParcelable with a
        // header and many more fields.
        parcel.writeInt(priority);
        parcel.writeLong(intervalMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
