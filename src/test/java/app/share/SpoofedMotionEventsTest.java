/*
 * Checks that ShareMessageHandler.takeEventAt, given a MotionEventId time, pulls the matching
 * event from the LongSparseArray in first and drops every earlier time from both that array and
 * the PriorityQueue in second.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.LongSparseArray;
import android.view.MotionEvent;
import input.MotionEventId;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpoofedMotionEventsTest {
  @Test
  @SuppressWarnings("unchecked")
  public void takeEventAtReturnsTheEventOfThatTimeAndForgetsOlderOnes() {
    ShareMessageHandler tracker = new ShareMessageHandler();
    LongSparseArray<MotionEvent> events = (LongSparseArray<MotionEvent>) tracker.first;
    PriorityQueue<Long> times = (PriorityQueue<Long>) tracker.second;
    // The times go in out of order and the queue keeps them sorted. Taking 8 also discards 5 but
    // keeps 12, and asking for 10, which was never stored, returns null and leaves 12 in place.
    for (long time : new long[] {12, 5, 8}) {
      events.put(time, MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 0, 0, 0));
      times.add(time);
    }
    assertEquals(8, tracker.takeEventAt(new MotionEventId(8)).getEventTime());
    assertNull(events.get(5));
    assertNull(events.get(8));
    assertEquals(List.of(12L), new ArrayList<>(times));
    assertNull(tracker.takeEventAt(new MotionEventId(10)));
    assertNotNull(events.get(12));
  }
}
