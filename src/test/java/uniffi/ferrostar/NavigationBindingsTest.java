/*
 * Drives the navigation bindings on a fixed route of three equal steps due north along longitude
 * 13. A Navigator built from ROUTE and config turns UserLocations into NavStates. The step advance
 * conditions, the NavigationRecorder and the NavigationSessionCache are then fed those states the
 * way a navigation session would feed them, and each test checks what they decide or keep.
 */
package uniffi.ferrostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The navigation core's bindings over the native library: navigator, step conditions, recorder, session cache. */
public class NavigationBindingsTest {
  // Three steps of about 111 m heading north, the destination at the end
  private static final double[] LATS = {52.000, 52.001, 52.002, 52.003};

  /**
   * Points from index from to index to inclusive, so line(0, 3) is the whole route and line(i, i +
   * 1) gives the two ends of step i.
   */
  private static List<GeographicCoordinate> line(int from, int to) {
    List<GeographicCoordinate> points = new ArrayList<>();
    for (int i = from; i <= to; i++) points.add(new GeographicCoordinate(LATS[i], 13.0));
    return points;
  }

  /**
   * Static fields initialize in textual order, so this must stay below LATS; placed above it,
   * route() would read a null array.
   */
  private static final Route ROUTE = route();

  private static Route route() {
    List<RouteStep> steps = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      // 111.2 m is the length of 0.001 degree of latitude, which is one step here, and the route's
      // 333.6 is three of them.
      steps.add(new RouteStep(line(i, i + 1), 111.2, 10.0, "Road " + i, List.of(), "Continue", List.of(),
          List.of(), null, List.of(), DrivingSide.RIGHT, null, null));
    }
    return new Route(line(0, 3), new BoundingBox(new GeographicCoordinate(52.0, 13.0), new GeographicCoordinate(52.003, 13.0)),
        333.6, List.of(new Waypoint(new GeographicCoordinate(52.003, 13.0), WaypointKind.BREAK, new byte[] {7})), steps);
  }

  private static NavigationControllerConfig config() {
    // The same condition numbers are built again in stepConditionsDecideFromTheTripState, so those
    // conditions match the ones this config gives the navigator.
    return new NavigationControllerConfig(new WaypointAdvanceMode.WaypointWithinRange(50.0),
        FerrostarKt.stepAdvanceDistanceEntryAndExit_Ut6C_W8((short) 30, (short) 5, (short) 32),
        FerrostarKt.stepAdvanceDistanceToEndOfStep_HQPci0I((short) 30, (short) 32),
        new RouteDeviationTracking.StaticThreshold((short) 15, 50.0, null), CourseFiltering.SNAP_TO_ROUTE);
  }

  private static UserLocation at(double lat, double accuracy) {
    // A fixed timestamp makes two calls with the same arguments give equal locations, and the
    // equality checks on userLocation and trip states rely on that.
    return new UserLocation(new GeographicCoordinate(lat, 13.0), accuracy, null, Instant.ofEpochSecond(1_700_000_000L), null);
  }

  private static NavState start(double lat, double accuracy) {
    return FerrostarKt.createNavigator(ROUTE, config(), false).getInitialState(at(lat, accuracy));
  }

  @Test
  public void routeComesBackEqualInTheTripState() {
    Navigator navigator = FerrostarKt.createNavigator(ROUTE, config(), false);
    TripState.Navigating trip = (TripState.Navigating) navigator.getInitialState(at(52.0, 5)).getTripState();
    assertEquals(ROUTE.getSteps(), trip.getRemainingSteps());
    assertEquals(ROUTE.getWaypoints(), trip.getRemainingWaypoints());
    assertEquals(at(52.0, 5), trip.getUserLocation());
    assertEquals(333.6, trip.getProgress().getDistanceRemaining(), 1.0);
    navigator.close();
    assertThrows(IllegalStateException.class, () -> navigator.getInitialState(at(52.0, 5)));
  }

  @Test
  public void stepConditionsDecideFromTheTripState() {
    TripState near = start(52.0009, 5).getTripState(); // 11 m before the end of the first step
    // This point is 0.0008 degree, about 89 m, before the first step's end, which is too far for
    // the condition to advance.
    TripState early = start(52.0002, 5).getTripState();
    TripState past = start(52.0012, 5).getTripState(); // 22 m beyond it
    StepAdvanceCondition toEnd = FerrostarKt.stepAdvanceDistanceToEndOfStep_HQPci0I((short) 30, (short) 32);
    assertTrue(toEnd.shouldAdvanceStep(near).getShouldAdvance());
    assertFalse(toEnd.shouldAdvanceStep(early).getShouldAdvance());
    assertFalse(toEnd.shouldAdvanceStep(start(52.0009, 40).getTripState()).getShouldAdvance()); // too inaccurate

    StepAdvanceCondition entryExit = FerrostarKt.stepAdvanceDistanceEntryAndExit_Ut6C_W8((short) 30, (short) 5, (short) 32);
    StepAdvanceResult entered = entryExit.shouldAdvanceStep(near);
    assertFalse(entered.getShouldAdvance());
    // getNextIteration carries the entry seen near the end, so this instance advances when the
    // user is past the end, while a fresh condition or one from newInstance does not.
    assertTrue(entered.getNextIteration().shouldAdvanceStep(past).getShouldAdvance());
    assertFalse(entryExit.shouldAdvanceStep(past).getShouldAdvance()); // the end was never entered
    assertFalse(entered.getNextIteration().newInstance().shouldAdvanceStep(past).getShouldAdvance());
  }

  @Test
  public void recorderKeepsTheEventsItWasGiven() throws Exception {
    Navigator navigator = FerrostarKt.createNavigator(ROUTE, config(), false);
    NavigationRecorder recorder = new NavigationRecorder(ROUTE, config());
    NavState first = navigator.getInitialState(at(52.0, 5));
    NavState next = navigator.updateUserLocation(at(52.0005, 5), first);
    recorder.onRouteAvailable(ROUTE);
    recorder.onGetInitialState(first);
    recorder.onUserLocationUpdate(at(52.0005, 5), next);

    List<NavigationRecordingEvent> events = recorder.getEvents();
    // There is one event per recorder call, in call order: the route, the initial state and the
    // update.
    assertEquals(3, events.size());
    assertEquals(ROUTE, ((NavigationRecordingEventData.RouteUpdate) events.get(0).getEventData()).getRoute());
    NavigationRecordingEventData.StateUpdate update = (NavigationRecordingEventData.StateUpdate) events.get(2).getEventData();
    assertEquals(next.getTripState(), update.getTripState());
    // The recorded condition is the entry-and-exit one from config, in its serializable form.
    assertTrue(update.getStepAdvanceCondition() instanceof SerializableStepAdvanceCondition.DistanceEntryExit);
    double remaining = ((TripState.Navigating) next.getTripState()).getProgress().getDistanceRemaining();
    // Locale.ROOT keeps a decimal point in the formatted number, and %.3f expects the JSON to hold
    // the distance rounded to three places.
    assertTrue(recorder.getRecordingJson().contains(String.format(java.util.Locale.ROOT, "\"distance_remaining\":%.3f", remaining)));
  }

  /**
   * Holds only the last saved record; load gives null when nothing has been saved or after delete.
   */
  private static final class MemoryCache implements NavigationCache {
    byte[] record;

    @Override public void save(byte[] record) { this.record = record; }
    @Override public byte[] load() { return record; }
    @Override public void delete() { record = null; }
  }

  @Test
  public void sessionCacheSavesResumesAndForgets() {
    MemoryCache memory = new MemoryCache();
    NavigationSessionCache cache = new NavigationSessionCache(new NavigationCachingConfig(0, 3600), memory);
    assertFalse(cache.canResume());
    cache.onRouteAvailable(ROUTE);
    assertFalse(cache.canResume()); // a route without a trip under way

    Navigator navigator = FerrostarKt.createNavigator(ROUTE, config(), false);
    NavState state = navigator.getInitialState(at(52.0, 5));
    cache.onGetInitialState(state);
    assertTrue(cache.canResume());
    NavigationSessionSnapshot snapshot = cache.load();
    assertEquals(ROUTE, snapshot.getRoute());
    assertEquals(state.getTripState(), snapshot.getTripState());
    // A new cache over the same memory still finds the saved record, so only its config refuses
    // it.
    assertFalse(new NavigationSessionCache(new NavigationCachingConfig(0, -1), memory).canResume()); // too old

    // 52.003 is the final waypoint itself, so one update from the start reaches Complete.
    NavState done = navigator.updateUserLocation(at(52.003, 5), state);
    assertTrue(done.getTripState() instanceof TripState.Complete);
    cache.onUserLocationUpdate(at(52.003, 5), done);
    // Once it sees the trip complete, the cache deletes the stored record rather than saving the
    // final state.
    assertNull(memory.record);
    assertFalse(cache.canResume());
  }
}
