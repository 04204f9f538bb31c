// Stand-in for MapLibre's MapLibre entry point: the one instance, bound to the application context.
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
  private static MapLibre instance;
  private final Context context;

  private MapLibre(Context context) {
    this.context = context;
  }

  public static synchronized MapLibre getInstance(Context context) {
    if (instance == null) {
      instance = new MapLibre(context.getApplicationContext());
    }
    return instance;
  }
}
