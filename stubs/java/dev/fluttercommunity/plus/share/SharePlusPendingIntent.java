// Stand-in for share_plus's chooser callback receiver: keeps the share target that the chooser reports.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class SharePlusPendingIntent extends BroadcastReceiver {
    /** The chosen target as "package/class"; the share handler clears it before each share. */
    public static String result = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
        if (chosen != null) {
            result = chosen.flattenToString();
        }
    }
}
