// Stand-in for MapLibre's MapLibreMap: the map of a map view (nothing is rendered).
package org.maplibre.android.maps;

public final class MapLibreMap {
}
