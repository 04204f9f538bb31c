/*
 * Dispatches Flutter method-channel calls to one of two command sets, chosen by the handler id
 * fixed at construction: id 0 sets up the routing engine and calculates routes, and any other id
 * sets up and drives turn-by-turn navigation. The two sets share state through the activity.
 * calculateRoute needs activity.routingEngine, and startNavigation, stopNavigation and
 * advanceToNextStep read activity.ferrostarCore, which init creates. startNavigation turns a route
 * JSON string into a Route by decoding the first leg's polyline, deriving a bounding box, a
 * destination and steps, then starts the core and launches a trip-state coroutine. Failures in the
 * navigation commands are caught and reported through result.error with a per-command code.
 */
package app.valmevia.channel;

import android.os.Handler;
import android.os.Looper;

import app.valmevia.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import navigation.CoreRouteAdapter;
import navigation.FerrostarCore;
import navigation.HttpClientProvider;
import navigation.LocationProvider;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import routing.RoutingEngine;

import uniffi.ferrostar.BoundingBox;
import uniffi.ferrostar.CourseFiltering;
import uniffi.ferrostar.DrivingSide;
import uniffi.ferrostar.FerrostarKt;
import uniffi.ferrostar.GeographicCoordinate;
import uniffi.ferrostar.NavigationControllerConfig;
import uniffi.ferrostar.Route;
import uniffi.ferrostar.RouteDeviationTracking;
import uniffi.ferrostar.RouteStep;
import uniffi.ferrostar.Waypoint;
import uniffi.ferrostar.WaypointAdvanceMode;
import uniffi.ferrostar.WaypointKind;

/**
 * Handles method channel calls from the Dart side; the handler id selects route calculation
 * or navigation control.
 */
public final class NavigationMethodHandler implements MethodChannel.MethodCallHandler {
  /**
   * Set by whoever registers the handler. 0 selects the routing commands and every other value
   * selects the navigation commands.
   */
  public final int handlerId;

  public final MainActivity activity;

  public NavigationMethodHandler(
      MainActivity activity,
      int handlerId
  ) {
    this.handlerId = handlerId;
    this.activity = activity;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (handlerId) {
      case 0: {
        switch (call.method) {
          case "initEngine": {
            // Posting to the main looper queues the work on the UI thread. The result object goes
            // along with it, so nothing in this branch replies to the call directly.
            new Handler(Looper.getMainLooper()).post(new EngineAnswer(activity, 12, result));
            break;
          }

          case "calculateRoute": {
            Object object = call.arguments;
            // Non-map arguments become null, so a missing or wrongly typed requestJson falls
            // through to the INVALID_ARGUMENTS reply instead of a ClassCastException.
            Map<?, ?> arguments = (object instanceof Map)
                ? (Map<?, ?>) object
                : null;
            Object requestJsonValue = arguments != null ? arguments.get("requestJson") : null;
            String requestJson = (requestJsonValue instanceof String)
                ? (String) requestJsonValue
                : null;
            if (requestJson == null) {
              result.error("INVALID_ARGUMENTS", "requestJson is required", null);
              break;
            }
            // The engine is read once into a local, so the coroutine keeps the engine seen here
            // even if the activity field changes later.
            RoutingEngine engine = activity.routingEngine;
            if (engine == null) {
              result.error(
                  "ENGINE_NOT_INITIALIZED", "Call initEngine before calculateRoute", null
              );
              break;
            }
            // Route calculation runs off the main thread
            BuildersKt.launch(
                activity.coroutineScope,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new RouteCalculationCoroutine(engine, requestJson, activity, result, null)
            );
            // The call returns before routing finishes, and the coroutine replies to result later.
            break;
          }

          // Method names this channel does not know are passed to result.notImplemented().
          default:
            result.notImplemented();
        }
        return;
      }
      default: {
        switch (call.method) {
          case "init": {
            try {
              // Connect and write timeouts are 15 seconds and the read timeout is 10 seconds. The
              // client is handed to HttpClientProvider below.
              OkHttpClient.Builder builder = new OkHttpClient.Builder();
              long timeout = 15;
              builder.connectTimeout(timeout, TimeUnit.SECONDS);
              builder.readTimeout(10L, TimeUnit.SECONDS);
              builder.writeTimeout(timeout, TimeUnit.SECONDS);
              OkHttpClient httpClient = builder.build();

              // The config is rebuilt on each init and passed into the new core. Course filtering
              // snaps positions to the route.
              NavigationControllerConfig navConfig = new NavigationControllerConfig(
                  new WaypointAdvanceMode.WaypointWithinRange(50.0),
                  FerrostarKt.stepAdvanceDistanceEntryAndExit_Ut6C_W8((short) 30, (short) 5, (short) 32),
                  FerrostarKt.stepAdvanceDistanceToEndOfStep_HQPci0I((short) 30, (short) 32),
                  new RouteDeviationTracking.StaticThreshold((short) 15, 50.0, null),
                  CourseFiltering.SNAP_TO_ROUTE
              );

              // This is assigned only after the HTTP client and navConfig are built, so a throw
              // above leaves any earlier ferrostarCore in place.
              activity.ferrostarCore = new FerrostarCore(
                  new CoreRouteAdapter(12),
                  new HttpClientProvider(12, httpClient),
                  new LocationProvider(activity, 28),
                  navConfig
              );
              result.success(null);
            } catch (Exception e) {
              // e.getMessage() may be null, in which case the error reply carries no message.
              result.error("FERROSTAR_INIT_ERROR", e.getMessage(), null);
            }
            break;
          }

          case "startNavigation": {
            Object object = call.arguments;
            // Arguments are extracted the same way as in calculateRoute, so anything other than a
            // String under routeJson is rejected before the core is touched.
            Map<?, ?> arguments = (object instanceof Map)
                ? (Map<?, ?>) object
                : null;
            Object routeJsonValue = arguments != null ? arguments.get("routeJson") : null;
            String routeJsonStr = (routeJsonValue instanceof String)
                ? (String) routeJsonValue
                : null;
            if (routeJsonStr == null) {
              result.error("INVALID_ARGUMENTS", "routeJson is required", null);
              break;
            }
            try {
              FerrostarCore controller = activity.ferrostarCore;
              // The exception is thrown rather than answered directly, so the catch below reports
              // it as NAVIGATION_START_ERROR.
              if (controller == null) {
                throw new IllegalStateException("Ferrostar not initialised");
              }

              // Only the first entry of trip.legs is used. A missing trip, legs or shape makes the
              // JSON call throw, and the catch reports it.
              JSONObject tripJson = new JSONObject(routeJsonStr).getJSONObject("trip");
              JSONObject legJson = tripJson.getJSONArray("legs").getJSONObject(0);
              String shape = legJson.getString("shape");

              // Decode the encoded polyline shape (precision 1e5) into (lat, lng) pairs
              List<Pair<Double, Double>> points = new ArrayList<>();
              int index = 0;
              int lat = 0;
              int lng = 0;
              // Each iteration reads two variable-length values, a latitude delta and then a
              // longitude delta, and adds them to running totals, so every point is stored
              // relative to the one before it.
              while (index < shape.length()) {
                int value = 0;
                int shift = 0;
                int chunk;
                do {
                  // Characters are offset by 63. The low five bits carry data, and a chunk of 32
                  // or more means another chunk follows. For example, 'A' (65) gives chunk 2 and
                  // value 2, while '@' (64) gives chunk 1 and value 1. A shape that ends partway
                  // through a pair makes charAt throw, and the catch reports it.
                  chunk = shape.charAt(index++) - 63;
                  value |= (chunk & 0x1f) << shift;
                  shift += 5;
                } while (chunk >= 32);
                // The low bit holds the sign. An even value 2 adds +1, and an odd value 1 adds ~0,
                // which is -1, both in units of 1e-5 degrees.
                lat += (value & 1) != 0 ? ~(value >> 1) : value >> 1;
                value = 0;
                shift = 0;
                do {
                  chunk = shape.charAt(index++) - 63;
                  value |= (chunk & 0x1f) << shift;
                  shift += 5;
                } while (chunk >= 32);
                lng += (value & 1) != 0 ? ~(value >> 1) : value >> 1;
                // Dividing the running integer totals by 100000.0 gives degrees, so 3850000
                // becomes 38.5.
                points.add(new Pair<>(lat / 100000.0, lng / 100000.0));
              }

              // This list keeps the decoded order. It is reused as the route geometry, as the
              // fallback geometry for steps, and as the source of the destination.
              List<GeographicCoordinate> geometry = new ArrayList<>(points.size());
              for (Pair<Double, Double> point : points) {
                geometry.add(new GeographicCoordinate(point.getFirst(), point.getSecond()));
              }

              // Compute bounding box from decoded geometry
              if (points.isEmpty()) {
                // An empty shape ends here. The exception carries no message, so the error reply's
                // message is null.
                throw new NoSuchElementException();
              }
              // The box is seeded from the first point, so the loop only ever widens it. Points
              // (1, 2) and (3, 0) give a south-west corner of (1, 0) and a north-east corner of
              // (3, 2).
              double minLat = points.get(0).getFirst();
              double maxLat = minLat;
              double minLng = points.get(0).getSecond();
              double maxLng = minLng;
              for (Pair<Double, Double> point : points) {
                minLat = Math.min(minLat, point.getFirst());
                maxLat = Math.max(maxLat, point.getFirst());
                minLng = Math.min(minLng, point.getSecond());
                maxLng = Math.max(maxLng, point.getSecond());
              }
              BoundingBox bbox = new BoundingBox(
                  new GeographicCoordinate(
                      minLat,
                      minLng
                  ),
                  new GeographicCoordinate(
                      maxLat,
                      maxLng
                  )
              );

              // The last decoded point becomes the only waypoint, built with an empty byte array.
              Waypoint destination = new Waypoint(
                  CollectionsKt.last(geometry),
                  WaypointKind.BREAK,
                  new byte[0]
              );

              // Parse maneuvers — build RouteSteps for ferrostar
              JSONArray maneuversJson = legJson.optJSONArray("maneuvers");
              List<RouteStep> steps = new ArrayList<>();
              // One shared empty list fills every list-typed RouteStep argument that is left
              // unset.
              List emptyList = CollectionsKt.emptyList();
              if (maneuversJson != null) {
                for (int i = 0; i < maneuversJson.length(); i++) {
                  // An entry that is not an object makes getJSONObject throw, which aborts the
                  // whole start.
                  JSONObject m = maneuversJson.getJSONObject(i);
                  // Build a sub-geometry from the maneuver geometry if present, else use full route geometry
                  List<GeographicCoordinate> stepGeometry;
                  JSONArray geomJson = m.optJSONArray("geometry");
                  // An empty geometry array counts as absent, so the step gets the full route
                  // geometry instead of an empty list.
                  if (geomJson != null && geomJson.length() > 0) {
                    stepGeometry = new ArrayList<>();
                    for (int j = 0; j < geomJson.length(); j++) {
                      JSONArray pt = geomJson.getJSONArray(j);
                      // Maneuver geometry is [[lon, lat], ...]
                      stepGeometry.add(new GeographicCoordinate(pt.getDouble(1), pt.getDouble(0)));
                    }
                  } else {
                    stepGeometry = geometry;
                  }

                  // A missing distanceMetres gives 0, a missing road_name gives an empty string,
                  // and a missing instruction gives Continue. Every step uses the left driving
                  // side.
                  steps.add(new RouteStep(
                      stepGeometry,
                      m.optDouble("distanceMetres", 0),
                      0.0,
                      m.optString("road_name", ""),
                      emptyList,
                      Objects.requireNonNull(m.optString("instruction", "Continue")),
                      emptyList, emptyList, emptyList, emptyList,
                      DrivingSide.LEFT,
                      null,
                      null
                  ));
                }
              }

              // Fallback: single step if no maneuvers
              if (steps.isEmpty()) {
                // Without maneuvers, a missing summary throws here. The step distance is the
                // summary length times 1000, so a length of 2.5 gives 2500.0.
                JSONObject summary = tripJson.getJSONObject("summary");
                steps.add(new RouteStep(
                    geometry,
                    summary.optDouble("length", 0) * 1000.0,
                    0.0, "", emptyList,
                    "Continue to your destination",
                    emptyList, emptyList, emptyList, emptyList,
                    DrivingSide.LEFT,
                    null,
                    null
                ));
              }

              // summary is read here even when maneuvers exist, so a trip without one always fails
              // to start.
              JSONObject summary = tripJson.getJSONObject("summary");
              // The route distance is the summary length in metres, as the steps' are.
              Route route = new Route(
                  geometry,
                  bbox,
                  summary.optDouble("length", 0) * 1000.0,
                  CollectionsKt.listOf(destination),
                  steps
              );

              // The core is started before the state coroutine is launched. Success is replied
              // right after the launch, without waiting for any trip state.
              FerrostarCore.startNavigation(controller, route);
              // EmptyCoroutineContext adds nothing, so the coroutine runs on whatever dispatcher
              // activity.coroutineScope carries. Each startNavigation call launches another one.
              BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TripStateCoroutine(controller, activity, null, 9));

              result.success(null);
            } catch (Exception e) {
              result.error("NAVIGATION_START_ERROR", e.getMessage(), null);
            }
            break;
          }

          case "stopNavigation": {
            try {
              FerrostarCore controller = activity.ferrostarCore;
              // With no core, stop does nothing but still replies success.
              if (controller != null) {
                controller.stopNavigation();
              }
              result.success(null);
            } catch (Exception e) {
              result.error("STOP_ERROR", e.getMessage(), null);
            }
            break;
          }

          case "advanceToNextStep": {
            try {
              FerrostarCore controller = activity.ferrostarCore;
              // As with stop, a missing core is not treated as an error.
              if (controller != null) {
                controller.advanceToNextStep();
              }
              result.success(null);
            } catch (Exception e) {
              result.error("ADVANCE_ERROR", e.getMessage(), null);
            }
            break;
          }

          default:
            result.notImplemented();
        }
        return;
      }
    }
  }
}
