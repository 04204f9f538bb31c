/*
 * Gives a registration one level of indirection to its listener holder. Transports keep this
 * object, so replacing listenerHolder redirects delivery without touching them.
 */
package listeners;

import api.ListenerHolder;

/**
 * The listener holder that a registration delivers to; a later registration for the same key may
 * point it at a new holder.
 */
public final class CallbackHolder {
    public ListenerHolder listenerHolder;

    public CallbackHolder(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public synchronized ListenerHolder getListenerHolder() {
        return listenerHolder;
    }
}
