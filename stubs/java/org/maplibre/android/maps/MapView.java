// Stand-in for MapLibre's MapView, a renderer: keeps its options and hands out its map once ready (nothing is drawn).
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final MapLibreMapOptions options;
  private MapLibreMap map;
  private String state = "created";

  public MapView(Context context, MapLibreMapOptions options) {
    super(context);
    this.options = options;
  }

  /** The map is ready on a later turn of the main looper, as after the style loads. */
  public void getMapAsync(OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (map == null) {
        map = new MapLibreMap();
      }
      callback.onMapReady(map);
    });
  }

  public void onResume() {
    state = "resumed";
  }

  public void onPause() {
    state = "paused";
  }

  public void onDestroy() {
    // Only the label changes; MapLibre's onDestroy also tears down the native map.
    state = "destroyed";
  }

  @Override
  public String toString() {
    return "MapView(" + state + (map != null ? ", map ready" : "") + ") " + options;
  }
}
