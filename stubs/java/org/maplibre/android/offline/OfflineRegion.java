// Stand-in for MapLibre's OfflineRegion: its file source, its release, and the callback types that callers use.
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public class OfflineRegion {
  public final FileSource fileSource;
  public boolean released;

  public OfflineRegion(FileSource fileSource) {
    this.fileSource = fileSource;
  }

  @Override
  public void finalize() {
    // Only a flag is set; MapLibre's finalize releases the region's native peer.
    released = true;
  }

  public interface OfflineRegionDeleteCallback {
    void onDelete();
  }

  public interface OfflineRegionInvalidateCallback {
    void onInvalidate();
  }

  public interface OfflineRegionObserver {
    void onError(OfflineRegionError error);

    void onStatusChanged(OfflineRegionStatus status);
  }

  public interface OfflineRegionUpdateMetadataCallback {
    void onError(String error);
  }
}
