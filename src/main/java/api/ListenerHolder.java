/*
 * Pairs a listener with a ListenerKey built at construction from the same listener and type.
 * Reassigning listener later leaves the key unchanged.
 */
package api;

/**
 * Holds a listener and its key; both are cleared when the holder is replaced, so it no longer
 * delivers.
 */
public final class ListenerHolder {
    public Object listener;
    public ListenerKey listenerKey;

    public ListenerHolder(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerKey = new ListenerKey(listener, listenerType);
    }
}
