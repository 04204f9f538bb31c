/*
 * An immutable bundle of what a sign-in needs; scopes is a raw Set, so its element type goes
 * unchecked.
 */
package manager;

import app.billing.tasks.ServiceBindingCallback;

import client.ApiClient;

import java.util.Set;

/** A sign-in for an API connection: its sign-in client, the scopes asked for, and the connection's callback. */
public final class SignInFlow {
    public final ServiceBindingCallback callback;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInFlow(ServiceBindingCallback callback, ApiClient signInClient, Set scopes) {
        this.callback = callback;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
