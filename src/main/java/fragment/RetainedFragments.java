/*
 * Keeps retained fragments in a map keyed by each fragment's who string.
 */
package fragment;

import java.util.HashMap;

/** Fragments kept across configuration changes, by who. */
public final class RetainedFragments {
    public final HashMap<String, Fragment> fragments = new HashMap<>();

    public void add(Fragment fragment) {
        fragments.put(fragment.who, fragment);
    }

    public void remove(Fragment fragment) {
        // Removes by who alone, so it drops whichever fragment holds that key.
        fragments.remove(fragment.who);
    }
}
