/*
 * Tracks one API connection's binding state, account and scopes, and reports failures to that
 * connection through apiManager.
 */
package app.billing.tasks;

import client.ApiClient;

import common.AccountAccessor;

import connection.ConnectionStatus;

import java.util.Set;

import manager.ApiConnection;
import manager.ApiId;
import manager.ApiManager;

/**
 * Joins an API connection's service binding (BillingRunnable kind 15) with its sign-in (kind 17):
 * whichever comes second fetches the remote service.
 */
public final class ServiceBindingCallback {
    public final ApiManager apiManager;
    public final ApiClient client;
    public final ApiId apiId;
    public boolean serviceBound;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ServiceBindingCallback(ApiManager apiManager, ApiClient client, ApiId apiId) {
        this.apiManager = apiManager;
        this.client = client;
        this.apiId = apiId;
    }

    public void reportFailure(ConnectionStatus status) {
        // The connection is looked up by apiId on every report; when apiManager holds no
        // connection for that key, the failure is dropped.
        ApiConnection connection = this.apiManager.connections.get(this.apiId);
        if (connection != null) {
            connection.onConnectionFailed(status, null);
        }
    }
}
