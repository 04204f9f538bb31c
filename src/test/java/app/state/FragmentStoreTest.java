/*
 * Covers the store held by a FragmentManager: the added list, the active map of
 * FragmentStateHolder keyed by who, the retained map in fourth, saved-state bundles, and lookup
 * through child managers. The last test covers lifecycleDispatcher, which passes each event to the
 * parent manager before this manager's own callback list in second.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import fragment.Fragment;
import fragment.FragmentHost;
import fragment.FragmentManager;
import fragment.FragmentStateHolder;
import fragment.RetainedFragments;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStoreTest {
  /**
   * The root manager has no parent, and its host activity is built but never set up.
   */
  private final FragmentManager root =
      new FragmentManager(null, new FragmentHost(Robolectric.buildActivity(SignInHubActivity.class).get()));

  @Test
  public void addingAFragmentTwiceRaisesTheStateError() {
    // While nothing has been added, fragments() hands back the shared empty-list instance itself.
    assertSame(Collections.emptyList(), root.store.fragments());
    Fragment fragment = new Fragment(root);
    root.store.addFragment(fragment);
    assertTrue(fragment.added);
    // A second add of the same fragment throws with the fragment's string form in the message and
    // leaves only one entry.
    IllegalStateException error = assertThrows(IllegalStateException.class, () -> root.store.addFragment(fragment));
    assertEquals("Fragment already added: " + fragment, error.getMessage());
    assertEquals(List.of(fragment), root.store.fragments());
  }

  @Test
  public void activeSetKeepsOneHolderPerWhoAndAppliesARetainChangeOnce() {
    Fragment fragment = new Fragment(root);
    fragment.retainInstance = true;
    fragment.retainChangedWhileDetached = true;
    FragmentStateHolder holder = new FragmentStateHolder(fragment);
    // A retained fragment whose retain flag changed while detached goes into the retained map
    // under its who, and the flag is cleared so the change is applied once. A second holder for
    // the same who does not replace the first.
    root.store.makeActive(holder);
    root.store.makeActive(new FragmentStateHolder(fragment));
    RetainedFragments retained = (RetainedFragments) root.store.fourth;
    assertSame(fragment, retained.fragments.get(fragment.who));
    assertFalse(fragment.retainChangedWhileDetached);
    assertEquals(List.of(holder), root.store.activeStates());

    // makeInactive removes an entry only when given the exact holder stored, so a different holder
    // for the same who leaves the fragment active. Removing the real holder also drops the
    // fragment from the retained map.
    root.store.makeInactive(new FragmentStateHolder(fragment));
    assertSame(fragment, root.store.findActive(fragment.who));
    root.store.makeInactive(holder);
    assertNull(root.store.findActive(fragment.who));
    assertTrue(retained.fragments.isEmpty());
    // The who key stays in the active map with a null value, so activeFragments lists one null
    // while activeStates skips it.
    assertEquals(Collections.singletonList(null), root.store.activeFragments());
    assertTrue(root.store.activeStates().isEmpty());
  }

  @Test
  public void findByWhoSearchesChildStoresAndSavedStateAnswersThePreviousBundle() {
    Fragment parent = new Fragment(root);
    Fragment child = new Fragment(parent.childManager);
    root.store.makeActive(new FragmentStateHolder(parent));
    parent.childManager.store.makeActive(new FragmentStateHolder(child));
    // findByWho goes on into child managers' stores, so the root finds the child as well; an
    // unknown who gives null.
    assertSame(child, root.store.findByWho(child.who));
    assertSame(parent, root.store.findByWho(parent.who));
    assertNull(root.store.findByWho("none"));

    Bundle first = new Bundle();
    Bundle second = new Bundle();
    // setSavedState returns the bundle it replaces, and null removes the entry, so a second null
    // finds nothing to return.
    assertNull(root.store.setSavedState("w", first));
    assertSame(first, root.store.setSavedState("w", second));
    assertSame(second, root.store.setSavedState("w", null));
    assertNull(root.store.setSavedState("w", null));
  }

  @Test
  public void dispatchTellsTheParentManagerFirstThenThisManagersCallbacks() {
    FragmentManager childManager = new Fragment(root).childManager;
    Fragment child = new Fragment(childManager);
    childManager.lifecycleDispatcher.dispatchAttach(child, false);
    // A null callback in this manager's list makes dispatchStart throw NullPointerException. Once
    // the root's list holds a plain Object, the same call throws IllegalStateException instead,
    // which shows the parent is consulted first.
    callbacks(childManager).add(null);
    assertThrows(NullPointerException.class, () -> childManager.lifecycleDispatcher.dispatchStart(child, false));
    callbacks(root).add(new Object());
    assertThrows(IllegalStateException.class, () -> childManager.lifecycleDispatcher.dispatchStart(child, false));
    assertThrows(IllegalStateException.class, () -> childManager.lifecycleDispatcher.dispatchActivityCreated(child, false));
  }

  @SuppressWarnings("unchecked")
  private static CopyOnWriteArrayList<Object> callbacks(FragmentManager manager) {
    return (CopyOnWriteArrayList<Object>) manager.lifecycleDispatcher.second;
  }
}
