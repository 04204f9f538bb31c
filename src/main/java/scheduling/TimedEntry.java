/*
 * time is fixed once the entry is built, while heapIndex is public and mutable so the owning heap
 * can record each move.
 */
package scheduling;

/** An entry of a time-ordered heap: its time and its slot in the heap, -1 while outside it. */
public class TimedEntry {
    public final long time;
    public int heapIndex = -1;

    public TimedEntry(long time) {
        this.time = time;
    }
}
