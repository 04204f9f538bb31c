/*
 * Pairs one fragment with the state the store keeps for it; the fragment reference is final.
 */
package fragment;

/** The state the fragment store keeps for one active fragment. */
public final class FragmentStateHolder {
    public final Fragment fragment;

    public FragmentStateHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
