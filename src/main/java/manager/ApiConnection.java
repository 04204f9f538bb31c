/*
 * Records the latest failed status for other threads to read, and logs it with the exception under
 * the "GoogleApiManager" tag.
 */
package manager;

import android.util.Log;

import connection.ConnectionStatus;

/** A connection to one service API; failure holds the last failed connection status. */
public final class ApiConnection {
    public volatile ConnectionStatus failure;

    public void onConnectionFailed(ConnectionStatus status, Exception exception) {
        this.failure = status;
        Log.w("GoogleApiManager", "Connection failed: " + status, exception);
    }
}
