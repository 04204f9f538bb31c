/*
 * The volatile field lets a clear on one thread be seen by others.
 */
package manager;

/** Holds a listener until it is cleared. */
public final class ListenerBox {
    public volatile Object listener;

    public ListenerBox(Object listener) {
        this.listener = listener;
    }
}
