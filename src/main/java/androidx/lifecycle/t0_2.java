package androidx.lifecycle;

/**
 * A factory of view models with saved state: a view model found again in the store is attached to
 * the lifecycle x and the saved-state registry y (when x is set).
 */
public class t0_2 implements x0_2 {
    public Object x;
    public Object y;
}
