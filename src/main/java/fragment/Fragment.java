/*
 * State of one fragment and its managers. The constructor also creates its child manager, passing
 * this fragment and the parent manager's host, so fragmentManager must not be null. who is a
 * random UUID made at construction and shows in toString as SimpleName{uuid}. The three flags
 * start false.
 */
package fragment;

import java.util.UUID;

/**
 * A fragment, kept by the manager it was made in. who names it uniquely, childManager holds the
 * fragments nested in it, and the flags are set by the fragment store (ComponentHolder kind 20).
 */
public class Fragment {
    public final String who = UUID.randomUUID().toString();
    public final FragmentManager fragmentManager;
    public final FragmentManager childManager;
    public boolean added;
    public boolean retainInstance;
    public boolean retainChangedWhileDetached;

    public Fragment(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.childManager = new FragmentManager(this, fragmentManager.host);
    }

    public FragmentManager getParentFragmentManager() {
        return fragmentManager;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + who + "}";
    }
}
