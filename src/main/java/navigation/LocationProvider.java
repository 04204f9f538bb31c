/*
 * Wraps the system LocationManager so navigation code can read the last GPS fix and attach or
 * detach fix listeners. The manager is fetched once in the constructor, and all three calls use
 * it.
 */
package navigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Location provider (kind 28): fixes of Android's GPS provider, delivered on the main looper.
 */
public final class LocationProvider {
  public final LocationManager locationManager;

  public LocationProvider(Context context, int kind) {
    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The last fix the system knows, or null. */
  public final Location lastLocation() {
    return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
  }

  public final void addListener(LocationListener listener) {
    // Minimum time 0 ms and minimum distance 0 m ask for every fix the GPS provider produces.
    // Passing the main looper makes the listener's callbacks run on the main thread, even when
    // this is called from another thread.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
  }

  public final void removeListener(LocationListener listener) {
    // Removal is keyed by the listener instance, so pass the same object that was given to
    // addListener.
    locationManager.removeUpdates(listener);
  }
}
