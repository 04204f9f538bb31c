/*
 * Completes a task from the service's status reply in the same way StatusCallback does, but a
 * success always carries a null result.
 */
package location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.CompletionSource;

/**
 * Binder the location service answers an update request through (transaction 1: status code,
 * message), for the listener transport it was registered with.
 */
public final class CallbackWrapper extends Binder {
    private final CompletionSource taskSource;

    public CallbackWrapper(CompletionSource taskSource, ListenerTransport transport) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction 1 carries a status; other codes get Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        StatusCallback.complete(taskSource, data, null);
        // Returning true tells the binder layer that the transaction was handled.
        return true;
    }
}
