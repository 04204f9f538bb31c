// Stand-in for MapLibre's MapLibreMapOptions: keeps each option it is given, by name.
package org.maplibre.android.maps;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.maplibre.android.camera.CameraPosition;

public final class MapLibreMapOptions {
  /**
   * MapLibre's options hold typed fields with defaults, so an option never set still has a value;
   * here an unset option is absent from the map and from toString.
   */
  private final Map<String, Object> values = new LinkedHashMap<>();

  /** The stand-in has no attribute defaults: the options hold only what is set on them. */
  public static MapLibreMapOptions createFromAttributes(Context context) {
    return new MapLibreMapOptions();
  }

  private MapLibreMapOptions set(String name, Object value) {
    values.put(name, value);
    return this;
  }

  public MapLibreMapOptions attributionEnabled(boolean enabled) { return set("attributionEnabled", enabled); }

  public MapLibreMapOptions logoEnabled(boolean enabled) { return set("logoEnabled", enabled); }

  public MapLibreMapOptions textureMode(boolean textureMode) { return set("textureMode", textureMode); }

  public MapLibreMapOptions compassEnabled(boolean enabled) { return set("compassEnabled", enabled); }

  public MapLibreMapOptions minZoomPreference(double minZoom) { return set("minZoom", minZoom); }

  public MapLibreMapOptions maxZoomPreference(double maxZoom) { return set("maxZoom", maxZoom); }

  public MapLibreMapOptions minPitchPreference(double minPitch) { return set("minPitch", minPitch); }

  public MapLibreMapOptions maxPitchPreference(double maxPitch) { return set("maxPitch", maxPitch); }

  public MapLibreMapOptions rotateGesturesEnabled(boolean enabled) { return set("rotateGestures", enabled); }

  public MapLibreMapOptions zoomGesturesEnabled(boolean enabled) { return set("zoomGestures", enabled); }

  public MapLibreMapOptions doubleTapGesturesEnabled(boolean enabled) { return set("doubleTapGestures", enabled); }

  public MapLibreMapOptions scrollGesturesEnabled(boolean enabled) { return set("scrollGestures", enabled); }

  public MapLibreMapOptions quickZoomGesturesEnabled(boolean enabled) { return set("quickZoomGestures", enabled); }

  public MapLibreMapOptions tiltGesturesEnabled(boolean enabled) { return set("tiltGestures", enabled); }

  public MapLibreMapOptions camera(CameraPosition camera) { return set("camera", camera); }

  @Override
  public String toString() {
    return values.toString();
  }
}
