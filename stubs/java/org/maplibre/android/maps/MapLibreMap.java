// Stand-in for MapLibre's MapLibreMap: the map of a map view, with the options it was built with (nothing is rendered).
package org.maplibre.android.maps;

public final class MapLibreMap {
  private final MapLibreMapOptions options;

  MapLibreMap(MapLibreMapOptions options) {
    this.options = options;
  }

  @Override
  public String toString() {
    return "MapLibreMap" + options;
  }
}
