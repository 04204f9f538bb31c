/*
 * Drives turn-by-turn navigation. startNavigation creates a navigator from the route and config,
 * seeds it with a first location and registers for fixes. Each fix or step advance passes the last
 * NavState back to the navigator and publishes the new trip state on the flow. stopNavigation
 * unregisters from fixes, closes the navigator and returns the trip to idle.
 */
package navigation;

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
 * and stop gives a new state on the state flow.
 */
public final class FerrostarCore implements LocationListener {
  public final LocationProvider locationProvider;
  public final NavigationControllerConfig config;
  /**
   * The flow starts idle so that collectors have a value before any navigation begins.
   */
  public final MutableStateFlow<NavigationState> state = StateFlowKt.MutableStateFlow(new NavigationState(new TripState.Idle(null)));
  public Navigator navigator;
  public NavState navState;

  public FerrostarCore(CoreRouteAdapter routeAdapter, HttpClientProvider httpClient, LocationProvider locationProvider, NavigationControllerConfig config) {
    this.locationProvider = locationProvider;
    this.config = config;
  }

  /** Starts navigating the route from the last known fix, or from the route's start without one. */
  public static void startNavigation(FerrostarCore core, Route route) {
    // Stopping first closes any earlier navigator and removes the listener, so a restart does not
    // leave two navigators or a listener added twice.
    core.stopNavigation();
    Location last = core.locationProvider.lastLocation();
    // Without a fix, the start is the first point of the route geometry, with accuracy 0, no
    // course, the current time and no speed; an empty geometry makes get(0) throw.
    UserLocation start = last != null
        ? userLocation(last)
        : new UserLocation(route.getGeometry().get(0), 0.0, null, Instant.now(), null);
    core.navigator = FerrostarKt.createNavigator(route, core.config, false);
    // The initial state is published before the listener is added, so the first fix always has a
    // navState to update.
    core.update(core.navigator.getInitialState(start));
    core.locationProvider.addListener(core);
  }

  @Override
  public void onLocationChanged(Location location) {
    // Fixes that arrive before a start or after a stop are ignored.
    if (navigator != null) {
      update(navigator.updateUserLocation(userLocation(location), navState));
    }
  }

  /** Advances to the next step. */
  public final void advanceToNextStep() {
    if (navigator != null) {
      update(navigator.advanceToNextStep(navState));
    }
  }

  /** Stops navigating: no more fixes, and the trip goes idle. */
  public final void stopNavigation() {
    // The listener is removed even when there is no navigator; the state is reset only when there
    // was one.
    locationProvider.removeListener(this);
    if (navigator != null) {
      navigator.close();
      navigator = null;
      navState = null;
      state.setValue(new NavigationState(new TripState.Idle(null)));
    }
  }

  private void update(NavState state) {
    // The full NavState is kept for the next navigator call; the flow exposes only its trip state.
    navState = state;
    this.state.setValue(new NavigationState(state.getTripState()));
  }

  private static UserLocation userLocation(Location location) {
    // For example, a fix at latitude 1.5, longitude 2.5, accuracy 10 m and no speed becomes that
    // coordinate with accuracy 10.0, no course, its time as an Instant and a null speed.
    return new UserLocation(
        new GeographicCoordinate(location.getLatitude(), location.getLongitude()),
        location.getAccuracy(),
        null,
        Instant.ofEpochMilli(location.getTime()),
        location.hasSpeed() ? new Speed(location.getSpeed(), null) : null);
  }
}
