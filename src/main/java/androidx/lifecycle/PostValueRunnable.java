/*
 * Finishes a posted hand-off from LiveData: it takes pendingData and resets it to NOT_SET under
 * dataLock, then calls setValue outside the lock.
 */
package androidx.lifecycle;

/** Moves a live data's posted value into its value, on the main thread. */
public final class PostValueRunnable implements Runnable {
    private final LiveData liveData;

    public PostValueRunnable(LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object value;
        synchronized (this.liveData.dataLock) {
            value = this.liveData.pendingData;
            this.liveData.pendingData = LiveData.NOT_SET;
        }
        // setValue is called outside the lock, so its work never holds dataLock.
        this.liveData.setValue(value);
    }
}
