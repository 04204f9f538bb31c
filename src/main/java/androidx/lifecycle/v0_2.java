package androidx.lifecycle;

/**
 * A view model. a() clears it once its store replaces it; registry and lifecycle are the saved
 * state that p0_2.a attached it to.
 */
public class v0_2 {
    public boolean cleared;
    public Object registry;
    public Object lifecycle;

    public void a() {
        cleared = true;
    }
}
