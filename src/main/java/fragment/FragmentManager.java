/*
 * Ties a fragment manager to its parent fragment and host. The store and the lifecycle dispatcher
 * are built for each instance by field initialisers, which run before the constructor body.
 */
package fragment;

import android.util.Log;

import app.share.ShareMessageHandler;
import app.state.ComponentHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the fragments of a host or of a parent fragment in store, and tells their lifecycle events
 * to the callbacks registered in lifecycleDispatcher's list, after the parent's manager.
 */
public final class FragmentManager {
    public final Fragment parent;
    public final FragmentHost host;
    public final ComponentHolder store = new ComponentHolder(20);
    /**
     * The copy-on-write list lets callbacks be added or removed while a dispatch is iterating over
     * them.
     */
    public final ShareMessageHandler lifecycleDispatcher = new ShareMessageHandler(this, new CopyOnWriteArrayList<>());

    public FragmentManager(Fragment parent, FragmentHost host) {
        this.parent = parent;
        this.host = host;
        // Each manager starts with its own empty retained-fragment registry in the store's fourth
        // slot.
        store.fourth = new RetainedFragments();
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
