/*
 * Drives NavigationMethodHandler with id 1 on a Robolectric MainActivity. Method calls go in as
 * MethodCalls, answers land in RoutingJobTest.Answer, and trip states come out as maps on the
 * activity's event sink. Location fixes are simulated through the shadow LocationManager, and the
 * main looper is idled after every call and every fix, so the answers and events are ready before
 * any assert. The calls must come in order: init, then startNavigation. Each fix's event is read
 * as the last entry in the list.
 */
package app.valmevia.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.valmevia.MainActivity;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationJobTest {
  // Three steps: east, north, east; shape at precision 5.
  static final String ROUTE = "{\"trip\":{\"legs\":[{\"shape\":\"__~cH_mcbA?o}@o}@??o}@\",\"maneuvers\":["
      + "{\"instruction\":\"Head east\",\"distanceMetres\":744,\"geometry\":[[11.0,48.0],[11.01,48.0]]},"
      + "{\"instruction\":\"Turn left\",\"distanceMetres\":1112,\"geometry\":[[11.01,48.0],[11.01,48.01]]},"
      + "{\"instruction\":\"Turn right\",\"distanceMetres\":744,\"geometry\":[[11.01,48.01],[11.02,48.01]]}]}],"
      + "\"summary\":{\"length\":2.6,\"time\":187}}}";

  private MainActivity activity;
  private final List<Map<?, ?>> events = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Every event map is recorded in order; the sink is replaced before any call is made.
    activity.eventSink = event -> events.add((Map<?, ?>) event);
  }

  private RoutingJobTest.Answer call(String method, Object arguments) {
    RoutingJobTest.Answer answer = new RoutingJobTest.Answer();
    // With id 1 the handler answers the navigation methods and reports calculateRoute as not
    // implemented.
    new NavigationMethodHandler(activity, 1).onMethodCall(new MethodCall(method, arguments), answer);
    shadowOf(Looper.getMainLooper()).idle();
    return answer;
  }

  /** Feeds a fix and answers the event it gave. */
  private Map<?, ?> fix(double lat, double lon) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lon);
    location.setAccuracy(5f);
    location.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
    // If a fix produces no event, this returns the previous event, and an empty list throws.
    return events.get(events.size() - 1);
  }

  private static double remaining(Map<?, ?> event) {
    return (Double) event.get("distanceRemaining");
  }

  @Test
  public void tripStatesFollowTheFixes() {
    assertEquals("success", call("init", null).kind);
    assertEquals("success", call("startNavigation", Map.of("routeJson", ROUTE)).kind);
    // The first fix lies partway along the east step, the second near its end, the third well
    // north-east of the route, and the fourth back just past the corner.
    Map<?, ?> first = fix(48.0, 11.004);
    Map<?, ?> corner = fix(48.0, 11.0099);
    Map<?, ?> far = fix(48.005, 11.02);
    Map<?, ?> back = fix(48.006, 11.0101);
    assertTrue(first.get("isNavigating") == Boolean.TRUE && first.get("isOffRoute") == Boolean.FALSE);
    assertTrue(remaining(corner) < remaining(first));
    assertEquals(Boolean.TRUE, far.get("isOffRoute"));
    // Snapped halfway along the second step: 556 m to its end, then the 744 m of the last step.
    assertEquals(1300, remaining(far), 1);
    assertEquals(Boolean.FALSE, back.get("isOffRoute"));
    assertTrue(remaining(back) < remaining(corner));
    // A fix near the end of the north step, then one at the end of the last step, completes the
    // trip.
    fix(48.0099, 11.0101);
    Map<?, ?> end = fix(48.01, 11.02);
    assertEquals(Boolean.TRUE, end.get("isComplete"));
  }

  @Test
  public void advanceAndStopMoveTheTripOn() {
    call("init", null);
    call("startNavigation", Map.of("routeJson", ROUTE));
    assertEquals(Boolean.FALSE, fix(48.0, 11.001).get("isOffRoute"));
    // The next step runs north from the corner, far from this fix.
    assertEquals("success", call("advanceToNextStep", null).kind);
    assertEquals(Boolean.TRUE, events.get(events.size() - 1).get("isOffRoute"));
    assertEquals("success", call("stopNavigation", null).kind);
    assertEquals(Boolean.FALSE, events.get(events.size() - 1).get("isNavigating"));
    int count = events.size();
    fix(48.0, 11.002);
    // After stopNavigation, fixes no longer produce events.
    assertEquals(count, events.size());
  }

  @Test
  public void navigationErrorsAnswerTheirCodes() {
    RoutingJobTest.Answer early = call("startNavigation", Map.of("routeJson", ROUTE));
    assertEquals("NAVIGATION_START_ERROR", early.kind);
    assertEquals("Ferrostar not initialised", early.value);
    call("init", null);
    assertEquals("INVALID_ARGUMENTS", call("startNavigation", Map.of()).kind);
    // With the shape removed the route has no geometry, and the start error comes back without a
    // message.
    RoutingJobTest.Answer empty = call("startNavigation", Map.of("routeJson", ROUTE.replace("__~cH_mcbA?o}@o}@??o}@", "")));
    assertEquals("NAVIGATION_START_ERROR", empty.kind);
    assertNull(empty.value);
    assertEquals("notImplemented", call("calculateRoute", null).kind);
    // None of the rejected starts ever emitted a navigating state.
    assertFalse(events.stream().anyMatch(e -> e.get("isNavigating") == Boolean.TRUE));
  }
}
