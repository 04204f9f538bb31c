/*
 * Client contract covering whether sign-in is needed, the default scopes, fetching the remote
 * service, and disconnecting with or without a reason.
 */
package client;

import common.AccountAccessor;

import java.util.Set;

/** The client of one service API. */
public interface ApiClient {
    boolean requiresSignIn();

    Set getDefaultScopes();

    // Fetches the remote service for the account and scopes.
    void getRemoteService(AccountAccessor accessor, Set scopes);

    void disconnect(String reason);

    void disconnect();
}
