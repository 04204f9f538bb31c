/*
 * An immutable pair of connection status and resolution. Read connectionResult before relying on
 * resolution.
 */
package signin;

import common.AccountResolution;

import connection.ConnectionStatus;

/** The sign-in service's reply: its status and, on success, the account resolution. */
public final class SignInResponse {
    public final ConnectionStatus connectionResult;
    public final AccountResolution resolution;

    public SignInResponse(ConnectionStatus connectionResult, AccountResolution resolution) {
        this.connectionResult = connectionResult;
        this.resolution = resolution;
    }
}
