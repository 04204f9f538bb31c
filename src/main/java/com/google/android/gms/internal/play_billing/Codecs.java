/*
 * Fails a binder call whose parcel still holds unread bytes after its arguments were read, since
 * leftover data means the reader and the writer disagree on the layout.
 */
package com.google.android.gms.internal.play_billing;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Parcel helpers of the billing service interfaces. */
public final class Codecs {
    private Codecs() {
    }

    // A call's parcel must be read to its end.
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes between the parcel's position and its end, so a fully read
        // parcel gives 0.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
