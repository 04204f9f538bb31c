/*
 * Wraps one activity so that observers can register for its lifecycle events. addObserver casts
 * the observer to Application.ActivityLifecycleCallbacks, so an observer of any other type throws
 * ClassCastException.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * The lifecycle of an activity. An observer added with addObserver() is told the activity's later
 * lifecycle events.
 */
public final class ActivityLifecycle {
    public final Activity activity;

    public ActivityLifecycle(Activity activity) {
        this.activity = activity;
    }

    public final void addObserver(Object observer) {
        this.activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) observer);
    }
}
