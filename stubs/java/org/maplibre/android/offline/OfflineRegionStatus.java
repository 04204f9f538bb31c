// Stand-in for MapLibre's OfflineRegionStatus: the download counts of a region.
package org.maplibre.android.offline;

/**
 * MapLibre's status also carries the download state and sizes.
 */
public class OfflineRegionStatus {
  public final long completedResourceCount;
  public final long requiredResourceCount;

  public OfflineRegionStatus(long completedResourceCount, long requiredResourceCount) {
    this.completedResourceCount = completedResourceCount;
    this.requiredResourceCount = requiredResourceCount;
  }
}
