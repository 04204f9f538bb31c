/*
 * mainHandler starts null, and volatile makes a handler assigned under lock visible to every
 * thread.
 */
package executor;

import android.os.Handler;

/** Posts work to the main thread through a handler made on first use. */
public final class MainTaskExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
}
