/*
 * Receives one status reply from the location service on a binder and completes the task with it.
 * The static complete method is shared with CallbackWrapper, which passes a null result.
 */
package location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.CompletionSource;

/**
 * Binder the location service answers with a status (transaction 1: status code, message); the
 * task gets result on success.
 */
public final class StatusCallback extends Binder {
    private final Object result;
    private final CompletionSource taskSource;

    public StatusCallback(Object result, CompletionSource taskSource) {
        this.result = result;
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        complete(taskSource, data, result);
        return true;
    }

    /**
     * Status code 0 completes the task with result; any other code fails it with the message.
     */
    static void complete(CompletionSource taskSource, Parcel status, Object result) {
        // The reply must hold the code and then the message; reading them in another order would
        // misalign the parcel.
        int statusCode = status.readInt();
        String message = status.readString();
        if (statusCode == 0) {
            // result is fixed at construction, so every success through one callback yields the
            // same object.
            taskSource.task.setResult(result);
        } else {
            // For code 8 and message "timeout" the text is "8: timeout"; a null message gives "8:
            // null".
            taskSource.task.setException(new Exception(statusCode + ": " + message));
        }
    }
}
