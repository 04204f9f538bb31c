/*
 * Holds a value that is either written directly by setValue or handed over through pendingData and
 * PostValueRunnable. Both fields are volatile, so other threads see the latest write.
 */
package androidx.lifecycle;

/**
 * Live data: data is the value, pendingData a value posted from another thread until
 * postValueRunnable moves it to data on the main thread, NOT_SET meaning none is waiting; dataLock
 * guards pendingData.
 */
public abstract class LiveData {
    /**
     * Compared by identity, and a fresh Object equals nothing else.
     */
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object data;
    public volatile Object pendingData = NOT_SET;
    public final PostValueRunnable postValueRunnable = new PostValueRunnable(this);

    // Sets the value on the main thread.
    public void setValue(Object value) {
        this.data = value;
    }
}
