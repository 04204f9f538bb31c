/*
 * A plain mutable field; callers set it and clear it themselves.
 */
package holder;

import android.app.Activity;

/**
 * The activity a plug-in works on; null while none is attached.
 */
public final class ActivityHolder {
    public Activity activity;
}
