/*
 * A proxy over the remote binder, labelled with the interface descriptor of the location manager
 * service it talks to.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.play_billing.BaseProxy;

/**
 * Proxy of the remote location service; callers write each transaction's parcel.
 */
public final class LocationService extends BaseProxy {
    public LocationService(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
