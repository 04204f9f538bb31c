/*
 * Immutable; with no equals override, two ids with equal times are still different objects.
 */
package input;

/** Names a tracked motion event by its event time. */
public final class MotionEventId {
    public final long id;

    public MotionEventId(long id) {
        this.id = id;
    }
}
