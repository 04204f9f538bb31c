/*
 * Checks that TaskRunnable, built from a target, an integer kind and an argument, sends each
 * MapLibre offline kind to the right callback or observer method when run. Every callback appends
 * to the one shared list, and the test compares the whole list at the end, so the order of the
 * runs fixes the expected order.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.storage.FileSource;

public class OfflineCallbacksTest {
  @Test
  public void eachKindReachesItsCallbackAndDeactivatesTheFileSource() {
    List<Object> seen = new ArrayList<>();
    new TaskRunnable((OfflineManager.MergeOfflineRegionsCallback) seen::add, 5, "merge failed").run();

    OfflineManager manager = new OfflineManager(new FileSource());
    // Kind 6 deactivates the manager's file source before its callback runs, so the callback
    // records false.
    new TaskRunnable(manager, 6, (OfflineManager.GetOfflineRegionCallback) () -> seen.add(manager.fileSource.active)).run();

    OfflineRegion deleted = new OfflineRegion(new FileSource());
    // The callback sees released still false, yet it is true once run returns, so the release
    // comes after the callback.
    new TaskRunnable(deleted, 7, (OfflineRegion.OfflineRegionDeleteCallback) () -> seen.add(deleted.released)).run();
    assertTrue(deleted.released);

    OfflineRegion invalidated = new OfflineRegion(new FileSource());
    // Kind 8 needs no callback, so a null argument is accepted and only the deactivated file
    // source is checked.
    new TaskRunnable(invalidated, 8, null).run();
    assertFalse(invalidated.fileSource.active);

    OfflineRegionError error = new OfflineRegionError("REASON_CONNECTION", "offline");
    OfflineRegionStatus status = new OfflineRegionStatus(3, 10);
    OfflineRegion.OfflineRegionObserver observer = new OfflineRegion.OfflineRegionObserver() {
      @Override public void onError(OfflineRegionError e) { seen.add(e); }
      @Override public void onStatusChanged(OfflineRegionStatus s) { seen.add(s); }
    };
    new TaskRunnable(observer, 9, error).run();
    new TaskRunnable(observer, 10, status).run();
    // A null observer for kind 10 neither throws nor adds to the list, as the final comparison
    // shows.
    new TaskRunnable(null, 10, status).run();
    new TaskRunnable((OfflineRegion.OfflineRegionUpdateMetadataCallback) seen::add, 11, "metadata failed").run();

    assertEquals(List.of("merge failed", false, false, error, status, "metadata failed"), seen);
  }
}
