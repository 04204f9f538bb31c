/*
 * Holds the purchase listener from its constructor in a public field that callers can replace.
 */
package app.billing.tasks;

import purchase.PurchasesListener;

/** Hands purchase updates to the app's listener. */
public final class BroadcastManager {
    public PurchasesListener listener;

    public BroadcastManager(PurchasesListener listener) {
        this.listener = listener;
    }
}
