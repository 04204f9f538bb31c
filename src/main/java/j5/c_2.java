package j5;

import android.location.Location;
import android.location.LocationListener;

import java.time.Instant;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import uniffi.ferrostar.FerrostarKt;
import uniffi.ferrostar.GeographicCoordinate;
import uniffi.ferrostar.NavState;
import uniffi.ferrostar.NavigationControllerConfig;
import uniffi.ferrostar.Navigator;
import uniffi.ferrostar.Route;
import uniffi.ferrostar.Speed;
import uniffi.ferrostar.TripState;
import uniffi.ferrostar.UserLocation;

/**
 * The navigation core: a navigator on the route, fed by the location provider. Each fix, advance
 * and stop gives a new state on g.
 */
public final class c_2 implements LocationListener {
  public final z2.i_2 locationProvider;
  public final NavigationControllerConfig config;
  public final MutableStateFlow<e_2> g = StateFlowKt.MutableStateFlow(new e_2(new TripState.Idle(null)));
  public Navigator navigator;
  public NavState navState;

  public c_2(k9.d_2 routeAdapter, n4.f_2 httpClient, z2.i_2 locationProvider, NavigationControllerConfig config) {
    this.locationProvider = locationProvider;
    this.config = config;
  }

  /** Starts navigating the route from the last known fix, or from the route's start without one. */
  public static void e(c_2 core, Route route) {
    core.f();
    Location last = core.locationProvider.b();
    UserLocation start = last != null
        ? userLocation(last)
        : new UserLocation(route.getGeometry().get(0), 0.0, null, Instant.now(), null);
    core.navigator = FerrostarKt.createNavigator(route, core.config, false);
    core.update(core.navigator.getInitialState(start));
    core.locationProvider.c(core);
  }

  @Override
  public void onLocationChanged(Location location) {
    if (navigator != null) {
      update(navigator.updateUserLocation(userLocation(location), navState));
    }
  }

  /** Advances to the next step. */
  public final void a() {
    if (navigator != null) {
      update(navigator.advanceToNextStep(navState));
    }
  }

  /** Stops navigating: no more fixes, and the trip goes idle. */
  public final void f() {
    locationProvider.d(this);
    if (navigator != null) {
      navigator.close();
      navigator = null;
      navState = null;
      g.setValue(new e_2(new TripState.Idle(null)));
    }
  }

  private void update(NavState state) {
    navState = state;
    g.setValue(new e_2(state.getTripState()));
  }

  private static UserLocation userLocation(Location location) {
    return new UserLocation(
        new GeographicCoordinate(location.getLatitude(), location.getLongitude()),
        location.getAccuracy(),
        null,
        Instant.ofEpochMilli(location.getTime()),
        location.hasSpeed() ? new Speed(location.getSpeed(), null) : null);
  }
}
