/*
 * Exercises the routing side of NavigationMethodHandler (id 0): initEngine, then calculateRoute
 * with JSON requests built here. Each route comes back as a JSON string whose leg shapes are
 * decoded back to coordinates. The answer can arrive after onMethodCall returns, so call polls the
 * main looper until one is set. Answer is also used by NavigationJobTest.
 */
package app.valmevia.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.valmevia.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutingJobTest {
  /** The answer a call got: "success", "notImplemented" or the error code, and its value or message. */
  static final class Answer implements MethodChannel.Result {
    String kind;
    Object value;

    @Override public void success(Object result) { kind = "success"; value = result; }
    /**
     * The error code goes into kind and the message into value; the details are dropped.
     */
    @Override public void error(String code, String message, Object details) { kind = code; value = message; }
    @Override public void notImplemented() { kind = "notImplemented"; }
  }

  private MainActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Calls the engine channel's handler and runs the main looper until the call is answered. */
  private Answer call(String method, Object arguments) throws InterruptedException {
    Answer answer = new Answer();
    new NavigationMethodHandler(activity, 0).onMethodCall(new MethodCall(method, arguments), answer);
    // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds, ending as soon as kind is
    // set. If no answer ever comes, kind stays null.
    for (int i = 0; i < 500 && answer.kind == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (answer.kind == null) Thread.sleep(10);
    }
    return answer;
  }

  private static String request(String costing, String format, double... latLon) throws Exception {
    JSONArray locations = new JSONArray();
    // latLon alternates lat and lon; an odd count reads past the end and throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < latLon.length; i += 2) locations.put(new JSONObject().put("lat", latLon[i]).put("lon", latLon[i + 1]));
    return new JSONObject().put("locations", locations).put("costing", costing).put("shape_format", format).toString();
  }

  /**
   * Decodes an encoded polyline into a flat list lat, lon, lat, lon, dividing each value by scale
   * (1e5 or 1e6). Even and odd positions keep separate running totals, because each value is a
   * delta from the previous value of the same coordinate.
   */
  private static List<Double> decode(String shape, double scale) {
    List<Double> values = new ArrayList<>();
    long total0 = 0, total1 = 0;
    for (int index = 0, n = 0; index < shape.length(); n++) {
      long value = 0, chunk;
      int shift = 0;
      // Each character minus 63 gives a 5-bit chunk, and bit 32 means more chunks follow. For
      // example, 'A' gives chunk 2, value 2, delta 1.
      do { chunk = shape.charAt(index++) - 63; value |= (chunk & 0x1f) << shift; shift += 5; } while (chunk >= 32);
      // The low bit carries the sign: value 3 gives ~1 = -2, and value 2 gives 1.
      long delta = (value & 1) != 0 ? ~(value >> 1) : value >> 1;
      values.add((n % 2 == 0 ? (total0 += delta) : (total1 += delta)) / scale);
    }
    return values;
  }

  @Test
  public void initEngineThenCalculateRouteAnswersTheRoute() throws Exception {
    assertEquals("success", call("initEngine", null).kind);

    // Three locations give two legs, each running from one location to the next, decoded at six
    // decimals.
    Answer three = call("calculateRoute", Map.of("requestJson", request("auto", "polyline6", 52.5, 13.4, 52.51, 13.41, 52.52, 13.39)));
    JSONObject trip = new JSONObject((String) three.value).getJSONObject("trip");
    assertEquals(List.of(52.5, 13.4, 52.51, 13.41), decode(trip.getJSONArray("legs").getJSONObject(0).getString("shape"), 1e6));
    assertEquals(List.of(52.51, 13.41, 52.52, 13.39), decode(trip.getJSONArray("legs").getJSONObject(1).getString("shape"), 1e6));

    Answer two = call("calculateRoute", Map.of("requestJson", request("pedestrian", "polyline5", 38.5, -120.2, 40.7, -120.95)));
    JSONObject walk = new JSONObject((String) two.value).getJSONObject("trip");
    assertEquals("_p~iF~ps|U_ulLnnqC", walk.getJSONArray("legs").getJSONObject(0).getString("shape"));
    // The summary length is checked with a tolerance of 0.5.
    assertEquals(252.9, walk.getJSONObject("summary").getDouble("length"), 0.5);
  }

  @Test
  public void routingErrorsAnswerTheirCodes() throws Exception {
    String one = request("auto", "polyline6", 52.5, 13.4);
    assertEquals("ENGINE_NOT_INITIALIZED", call("calculateRoute", Map.of("requestJson", one)).kind);
    call("initEngine", null);
    Answer failed = call("calculateRoute", Map.of("requestJson", one));
    assertEquals("success", failed.kind);
    // A single location is an engine failure carried in the success payload as JSON with code -1,
    // not a channel error.
    assertEquals("{\"code\":-1,\"message\":\"Insufficient number of locations provided\"}", failed.value);
    assertEquals("INVALID_ARGUMENTS", call("calculateRoute", Map.of()).kind);
    // With id 0 the handler does not handle startNavigation.
    assertEquals("notImplemented", call("startNavigation", null).kind);
  }
}
