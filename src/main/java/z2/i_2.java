package z2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Location provider (kind 28): fixes of Android's GPS provider, delivered on the main looper.
 */
public final class i_2 {
  public final LocationManager a;

  public i_2(Context context, int kind) {
    this.a = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The last fix the system knows, or null. */
  public final Location b() {
    return a.getLastKnownLocation(LocationManager.GPS_PROVIDER);
  }

  public final void c(LocationListener listener) {
    a.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
  }

  public final void d(LocationListener listener) {
    a.removeUpdates(listener);
  }
}
