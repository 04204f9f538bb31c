/*
 * Holds one static helper and cannot be instantiated. The helper logs under tag PlayServicesImpl
 * only when it reports cancellation.
 */
package cancellation;

import android.os.CancellationSignal;
import android.util.Log;

public final class Cancellation {
    private Cancellation() {
    }

    // True when the caller cancelled the request; a null signal never cancels.
    public static boolean isCancelled(CancellationSignal signal) {
        if (signal != null && signal.isCanceled()) {
            Log.i("PlayServicesImpl", "the flow was cancelled");
            return true;
        }
        return false;
    }
}
