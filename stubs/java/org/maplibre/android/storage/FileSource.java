// Stand-in for MapLibre's file source (a renderer's resource loader): only tracks whether it is active.
package org.maplibre.android.storage;

public class FileSource {
  public boolean active = true;

  public void deactivate() {
    // Only a flag changes; MapLibre's deactivate stops the native file source.
    active = false;
  }
}
