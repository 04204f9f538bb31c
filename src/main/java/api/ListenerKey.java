/*
 * Keys a registration by listener identity plus type name.
 */
package api;

/**
 * Identifies a registered listener: the same listener object registered under the same type gives
 * an equal key.
 */
public final class ListenerKey {
    public final Object listener;
    public final String listenerType;

    public ListenerKey(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }

    @Override
    public boolean equals(Object other) {
        // The listener is compared with ==, so two distinct objects that are equal() still give
        // different keys. A null listenerType throws NullPointerException.
        return other instanceof ListenerKey && ((ListenerKey) other).listener == listener
                && listenerType.equals(((ListenerKey) other).listenerType);
    }

    @Override
    public int hashCode() {
        // Uses identityHashCode to match the == comparison in equals.
        return System.identityHashCode(listener) * 31 + listenerType.hashCode();
    }
}
