// Stand-in for MapLibre's OfflineManager: the file source and the callback types that callers use.
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public class OfflineManager {
  public final FileSource fileSource;

  /**
   * MapLibre's OfflineManager has no public constructor; callers get it through
   * getInstance(Context).
   */
  public OfflineManager(FileSource fileSource) {
    this.fileSource = fileSource;
  }

  public interface GetOfflineRegionCallback {
    void onRegionNotFound();
  }

  public interface MergeOfflineRegionsCallback {
    void onError(String error);
  }
}
