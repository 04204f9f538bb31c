// Stand-in for the routing engine's native library: straight legs between the request's locations, in the engine's JSON.
package com.jalvorix;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValhallaActor {
  // Travel speed in km/h and travel mode of each costing model.
  private static final Map<String, Object[]> COSTINGS = Map.of(
      "auto", new Object[] {50.0, "drive"}, "bus", new Object[] {40.0, "drive"},
      "truck", new Object[] {40.0, "drive"}, "motor_scooter", new Object[] {30.0, "drive"},
      "bicycle", new Object[] {18.0, "bicycle"}, "pedestrian", new Object[] {5.1, "pedestrian"});

  // Straight legs need nothing of the engine's config.
  public ValhallaActor(String configJson) {
  }

  /** Answers the route JSON, or the engine's error JSON for a request it can't route. */
  public String route(String request) {
    try {
      JSONObject req = new JSONObject(request);
      JSONArray locations = req.optJSONArray("locations");
      if (locations == null || locations.length() < 2) {
        return error(120, "Insufficient number of locations provided");
      }
      String costing = req.optString("costing");
      Object[] mode = COSTINGS.get(costing);
      if (mode == null) {
        return error(125, "No costing method found for '" + costing + "'");
      }
      String format = req.optString("shape_format", "polyline6");
      if (!format.equals("polyline6") && !format.equals("polyline5")) {
        return error(154, "Shape format not supported: " + format);
      }
      double scale = format.equals("polyline6") ? 1e6 : 1e5;
      JSONArray legs = new JSONArray();
      double totalLength = 0;
      double totalTime = 0;
      for (int i = 0; i + 1 < locations.length(); i++) {
        JSONObject from = locations.getJSONObject(i);
        JSONObject to = locations.getJSONObject(i + 1);
        double length = round(distanceKm(from.getDouble("lat"), from.getDouble("lon"), to.getDouble("lat"), to.getDouble("lon")));
        // Time comes from one fixed speed per costing, where Valhalla derives it from the roads it
        // routes over; for example, 1.0 km by auto at 50 km/h gives 1.0 / 50 * 3600 = 72 s.
        double time = round(length / (Double) mode[0] * 3600);
        totalLength += length;
        totalTime += time;
        StringBuilder shape = new StringBuilder();
        long lat = Math.round(from.getDouble("lat") * scale);
        long lon = Math.round(from.getDouble("lon") * scale);
        encode(shape, lat);
        encode(shape, lon);
        encode(shape, Math.round(to.getDouble("lat") * scale) - lat);
        encode(shape, Math.round(to.getDouble("lon") * scale) - lon);
        // Each leg gets only a start and an arrival maneuver, where Valhalla gives a maneuver for
        // each turn along the roads.
        JSONArray maneuvers = new JSONArray()
            .put(maneuver(1, "Head toward your destination.", length, time, 0, mode[1]))
            .put(maneuver(4, "You have arrived at your destination.", 0, 0, 1, mode[1]));
        legs.put(new JSONObject().put("maneuvers", maneuvers).put("summary", summary(length, time)).put("shape", shape));
      }
      JSONObject trip = new JSONObject().put("locations", locations).put("legs", legs)
          .put("summary", summary(round(totalLength), round(totalTime))).put("units", "kilometers")
          .put("status", 0).put("status_message", "Found route between points");
      return new JSONObject().put("trip", trip).toString();
    } catch (JSONException e) {
      return error(100, "Failed to parse json request");
    }
  }

  private static JSONObject maneuver(int type, String instruction, double length, double time, int shapeIndex, Object mode) throws JSONException {
    return new JSONObject().put("type", type).put("instruction", instruction).put("length", length).put("time", time)
        .put("begin_shape_index", shapeIndex).put("end_shape_index", 1).put("travel_mode", mode);
  }

  private static JSONObject summary(double length, double time) throws JSONException {
    return new JSONObject().put("length", length).put("time", time);
  }

  private static String error(int code, String message) {
    return "{\"error_code\":" + code + ",\"error\":" + JSONObject.quote(message) + ",\"status_code\":400,\"status\":\"Bad Request\"}";
  }

  // Encoded polyline: the zig-zagged delta in 5-bit chunks, each plus 63, 0x20 marking that more follow.
  private static void encode(StringBuilder out, long delta) {
    long value = delta < 0 ? ~(delta << 1) : delta << 1;
    while (value >= 0x20) {
      out.append((char) ((0x20 | (value & 0x1f)) + 63));
      value >>= 5;
    }
    out.append((char) (value + 63));
  }

  private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 6371.0088 * 2 * Math.asin(Math.sqrt(a));
  }

  private static double round(double value) {
    return Math.round(value * 1000) / 1000.0;
  }
}
