// Stand-in for MapLibre's OnMapReadyCallback: told when a map view's map is ready.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
  void onMapReady(MapLibreMap map);
}
