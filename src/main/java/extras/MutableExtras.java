/*
 * The copy is shallow: keys and values are shared with initial, but later puts here leave
 * initial's map unchanged.
 */
package extras;

/** Extras that start as a copy of others, for the caller to add to. */
public final class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
