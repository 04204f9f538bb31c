package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * The lifecycle of an activity. An observer added with a() is told the activity's later
 * lifecycle events.
 */
public final class p_2 {
    public final Activity activity;

    public p_2(Activity activity) {
        this.activity = activity;
    }

    public final void a(Object observer) {
        this.activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) observer);
    }
}
