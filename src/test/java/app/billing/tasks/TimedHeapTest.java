/*
 * Drives BillingOverrideCall as a min-heap of TimedEntry values ordered by time, stored from slot
 * 1 of a 16-slot array, with each entry's heapIndex naming its slot. insert grows size and sifts
 * the entry up from the new last slot. drain keeps removing the root, so the returned times show
 * the removal order.
 */
package app.billing.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import scheduling.TimedEntry;
import spec.Spec;
import spec.SpecMode;

public class TimedHeapTest {
  private final BillingOverrideCall heap = new BillingOverrideCall(0, new TimedEntry[16]);

  private TimedEntry insert(long time) {
    TimedEntry entry = new TimedEntry(time);
    heap.size++;
    heap.siftUp(heap.size, entry);
    return entry;
  }

  private List<Long> drain() {
    List<Long> times = new ArrayList<>();
    while (heap.size > 0) {
      TimedEntry root = ((TimedEntry[]) heap.data)[1];
      assertEquals(1, root.heapIndex);
      heap.remove(root);
      times.add(root.time);
    }
    return times;
  }

  @Test
  public void entriesLeaveInTimeOrderThroughInsertsAndRemovals() {
    for (long time : new long[] {50, 20, 80, 10, 70, 30, 90}) {
      insert(time);
    }
    // Slot 2 holds whichever entry the sifting placed there, so the expected list drops its time
    // instead of hard-coding it; a removed entry's heapIndex becomes -1.
    TimedEntry middle = ((TimedEntry[]) heap.data)[2];
    heap.remove(middle);
    insert(5);
    insert(60);
    List<Long> expected = new ArrayList<>(List.of(5L, 10L, 20L, 30L, 50L, 60L, 70L, 80L, 90L));
    expected.remove(middle.time);
    assertEquals(expected, drain());
    assertEquals(-1, middle.heapIndex);
  }

  @Test
  public void removingAnEntryOutsideTheHeapFails() {
    insert(10);
    // An entry that was never inserted is rejected, and size stays 1.
    assertThrows(IllegalArgumentException.class, () -> heap.remove(new TimedEntry(5)));
    assertEquals(1, heap.size);
  }

  @Test
  public void defaultSpec() {
    Spec spec = BillingOverrideCall.createDefault().build();
    assertSame(SpecMode.DEFAULT, spec.mode);
    assertEquals(0, spec.size);
  }
}
