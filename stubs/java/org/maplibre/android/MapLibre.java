// Stand-in for MapLibre's MapLibre entry point: the one instance (nothing to set up here).
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
  private static MapLibre instance;

  /**
   * The context is ignored; MapLibre's getInstance sets up the library with it.
   */
  public static synchronized MapLibre getInstance(Context context) {
    if (instance == null) {
      instance = new MapLibre();
    }
    return instance;
  }
}
