package androidx.lifecycle;

/** Moves a live data's posted value into its value, on the main thread. */
public final class y_2 implements Runnable {
    private final c0_2 liveData;

    public y_2(c0_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object value;
        synchronized (this.liveData.a) {
            value = this.liveData.f;
            this.liveData.f = c0_2.k;
        }
        this.liveData.h(value);
    }
}
