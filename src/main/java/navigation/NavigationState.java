/*
 * Holds one snapshot of the navigation core's progress as a single immutable field.
 */
package navigation;

import uniffi.ferrostar.TripState;

/**
 * One state of the navigation core: the trip state.
 */
public final class NavigationState {
  public final TripState tripState;

  public NavigationState(TripState tripState) {
    this.tripState = tripState;
  }
}
