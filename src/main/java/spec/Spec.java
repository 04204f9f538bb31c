/*
 * Immutable pair of size and mode; both fields are final and public.
 */
package spec;

/** A size with the mode it applies in. */
public final class Spec {
    public final int size;
    public final SpecMode mode;

    public Spec(int size, SpecMode mode) {
        this.size = size;
        this.mode = mode;
    }
}
