/*
 * Builds the app's MainActivity and plays Dart's part on its engine. Dart asks the platform-views
 * channel to create view 1 of the map view type, and the Java side asks Dart for the map options
 * over a pigeon channel. The test replies with encoded options, an error triple or no answer. It
 * then checks the MapView built inside the view's container, or the PigeonError thrown when no map
 * can be built.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.valmevia.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.ApiCodec;
import plugin.LngLat;
import plugin.MapGestures;
import plugin.MapOptions;
import plugin.PigeonError;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final DartExecutor executor = activity.getFlutterEngine().getDartExecutor();

  /** Dart asks for platform view 1; the app's getOptions call is answered with answer (null: no answer). */
  private void createView(Object answer) {
    ApiCodec codec = new ApiCodec(0);
    // Replaces Dart's side of the messenger, so any message the Java side sends to Dart lands
    // here; only getOptions is expected.
    executor.setDartSide((channel, message, reply) -> {
      assertEquals("dev.flutter.pigeon.maplibre.MapLibreFlutterApi.getOptions.1", channel);
      // A one-element list is a success carrying the options, a three-element list is an error of
      // code, message and details, and null is no answer.
      reply.reply(codec.encodeMessage(answer));
    });
    // View creation, including the options round trip, completes inside this call, which is why
    // failures surface as exceptions thrown from createView.
    executor.handleMessageFromDart("flutter/platform_views", StandardMethodCodec.INSTANCE.encodeMethodCall(
        new MethodCall("create", Map.of("id", 1, "viewType", LifecycleHolder.VIEW_TYPE))), reply -> { });
  }

  @Test
  public void createdViewHoldsTheMapBuiltFromDartsOptions() {
    // LngLat takes longitude first: (13.4, 52.5) shows up in the camera as latitude 52.5,
    // longitude 13.4.
    createView(List.of(new MapOptions(new LngLat(13.4, 52.5), 14.0, 30.0, 90.0, 3.0, 18.0, 0.0, 60.0, new MapGestures(false, false, true, false), false)));
    ViewGroup container = (ViewGroup) activity.getFlutterEngine().getPlatformViewsController().getPlatformViewById(1);
    String map = ((MapView) container.getChildAt(0)).toString();
    // The MapView's toString carries its options, so these checks compare the built map against
    // the answered values.
    assertTrue(map, map.contains("minZoom=3.0, maxZoom=18.0, minPitch=0.0, maxPitch=60.0, rotateGestures=false, zoomGestures=true, doubleTapGestures=true, scrollGestures=false"));
    assertTrue(map, map.contains("tiltGestures=false, camera=Target: LatLng [latitude=52.5, longitude=13.4], Zoom:14.0, Bearing:90.0, Tilt:30.0"));
  }

  @Test
  public void errorOrMissingAnswerFailsTheViewWithoutAMap() {
    PigeonError error = assertThrows(PigeonError.class, () -> createView(List.of("bad-options", "no style", "details")));
    assertEquals("bad-options", error.code);
    // With no answer at all, the view fails with the channel-error code.
    assertEquals("channel-error", assertThrows(PigeonError.class, () -> createView(null)).code);
  }
}
