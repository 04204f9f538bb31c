/*
 * Immutable record of a connection attempt: an error code, an optional PendingIntent that can
 * resolve the error, and a message. toString shows only the code and the message, leaving out the
 * resolution.
 */
package connection;

import android.app.PendingIntent;

/** The outcome of connecting to a service: errorCode 0 is success. */
public final class ConnectionStatus {
    public final int errorCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int errorCode, PendingIntent resolution, String message) {
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{errorCode=" + this.errorCode + ", message=" + this.message + "}";
    }
}
