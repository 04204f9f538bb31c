// Stand-in for MapLibre's LatLng: a latitude and longitude in degrees.
package org.maplibre.android.geometry;

public final class LatLng {
  private final double latitude;
  private final double longitude;

  public LatLng(double latitude, double longitude) {
    // No range check here; MapLibre's LatLng rejects a latitude outside -90 to 90.
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String toString() {
    return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
  }
}
