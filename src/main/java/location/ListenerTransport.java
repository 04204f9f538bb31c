/*
 * The binder that identifies a listener registration. Because callbackHolder is final, redirecting
 * delivery changes the holder's content, not the transport.
 */
package location;

import android.os.Binder;

import listeners.CallbackHolder;

/**
 * The binder a location listener is registered with; it delivers to the holder in callbackHolder.
 */
public final class ListenerTransport extends Binder {
    public final CallbackHolder callbackHolder;

    public ListenerTransport(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
