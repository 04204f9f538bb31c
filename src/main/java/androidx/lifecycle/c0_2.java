package androidx.lifecycle;

/**
 * Live data: e is the value, f a value posted from another thread until j moves it to e on the
 * main thread, k meaning none is waiting; a guards f.
 */
public abstract class c0_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object e;
    public volatile Object f = k;
    public final y_2 j = new y_2(this);

    // Sets the value on the main thread.
    public void h(Object value) {
        this.e = value;
    }
}
