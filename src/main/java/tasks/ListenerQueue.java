/*
 * Keeps a task's pending ListenerEntry objects first-in first-out; entries are handed to
 * onComplete with no lock held.
 */
package tasks;

import java.util.ArrayDeque;

/** A task's listeners not yet told of its completion. */
public final class ListenerQueue {
    private final ArrayDeque<ListenerEntry> queue = new ArrayDeque<>();

    public synchronized void add(ListenerEntry entry) {
        this.queue.add(entry);
    }

    // Tells each waiting listener, in the order added, and forgets it.
    public void flush(TaskImpl task) {
        while (true) {
            ListenerEntry entry;
            // Locking only the poll lets another thread add or flush meanwhile; each entry is
            // still polled, and so told, once.
            synchronized (this) {
                entry = this.queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onComplete(task);
        }
    }
}
