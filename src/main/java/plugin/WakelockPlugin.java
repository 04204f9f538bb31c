/*
 * Implements the wakelock API by setting or clearing the keep-screen-on window flag on whatever
 * activity the holder has. The holder starts empty and must be given an activity before toggle is
 * called.
 */
package plugin;

import android.app.Activity;
import android.view.WindowManager;

import errors.NoActivityException;

import holder.ActivityHolder;


/**
 * The wakelock plug-in: the screen stays on while the keep-screen-on flag (0x80) is set on the
 * window of the activity in activityHolder.
 */
public final class WakelockPlugin implements WakelockPlusApi {
    public final ActivityHolder activityHolder = new ActivityHolder();

    /**
     * Sets the flag for enable and clears it otherwise. With no activity attached there is no
     * window, which is an error.
     */
    public final void toggle(ToggleMessage message) {
        // Read once into a local, so the null check and the window calls see the same activity.
        Activity activity = this.activityHolder.activity;
        if (activity == null) {
            throw new NoActivityException();
        }
        // Adding a flag that is already set, or clearing one that is not, leaves the window
        // unchanged, so repeated calls have no further effect.
        if (message.enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
