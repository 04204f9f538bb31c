package j5;

import uniffi.ferrostar.TripState;

/**
 * One state of the navigation core: the trip state.
 */
public final class e_2 {
  public final TripState a;

  public e_2(TripState a) {
    this.a = a;
  }
}
