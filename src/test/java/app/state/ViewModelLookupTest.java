/*
 * Tests ComponentHolder as a view model provider over a ViewModelStore. getViewModel returns the
 * stored model when its class matches. Otherwise it asks the factory, passing the key in the
 * creation extras, then stores the result and clears the model it replaces.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;
import androidx.lifecycle.ViewModelStore;
import extras.Extras;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ViewModelLookupTest {
  static class A extends ViewModel {}

  static class B extends ViewModel {}

  @Test
  public void storedModelIsReusedAndOneOfAnotherTypeIsReplacedAndCleared() {
    ViewModelStore store = new ViewModelStore();
    List<Object> keys = new ArrayList<>();
    ViewModelFactory factory = new ViewModelFactory() {
      @Override
      public ViewModel create(Class<?> type, Extras extras) {
        // Records the key the provider put into the extras, one entry per creation.
        keys.add(extras.map.get(LegacySavedStateHandleController.VIEW_MODEL_KEY));
        return type == A.class ? new A() : new B();
      }
    };
    Extras defaults = new Extras();
    ComponentHolder provider = new ComponentHolder(store, factory, defaults);
    // The first call creates an A and the second reuses it without asking the factory. Asking for
    // B under the same key creates B, clears A and stores B. Two creations give two recorded keys,
    // and the defaults stay empty because the key is not written into them.
    ViewModel a = provider.getViewModel(getKotlinClass(A.class), "key");
    assertSame(a, provider.getViewModel(getKotlinClass(A.class), "key"));
    ViewModel b = provider.getViewModel(getKotlinClass(B.class), "key");
    assertTrue(b instanceof B);
    assertTrue(a.cleared);
    assertSame(b, store.map.get("key"));
    assertEquals(List.of("key", "key"), keys);
    assertTrue(defaults.map.isEmpty());
  }

  @Test
  public void savedStateFactoryReattachesAFoundModelAndAFactoryWithNoFormFails() {
    SavedStateViewModelFactory factory = new SavedStateViewModelFactory() {
      @Override
      public ViewModel create(Class<?> type) {
        return new A();
      }
    };
    ComponentHolder provider = new ComponentHolder(new ViewModelStore(), factory, new Extras());
    // With a SavedStateViewModelFactory, a reused model is reattached only once the factory has a
    // lifecycle and a registry. While both are null, the second lookup leaves a.registry null.
    ViewModel a = provider.getViewModel(getKotlinClass(A.class), "k");
    provider.getViewModel(getKotlinClass(A.class), "k");
    assertNull(a.registry);
    factory.lifecycle = "lifecycle";
    factory.savedStateRegistry = "registry";
    provider.getViewModel(getKotlinClass(A.class), "k");
    assertEquals("registry", a.registry);
    assertEquals("lifecycle", a.lifecycle);

    // A factory that overrides neither create form throws UnsupportedOperationException when asked
    // for a model.
    ComponentHolder none = new ComponentHolder(new ViewModelStore(), new ViewModelFactory() {}, new Extras());
    assertThrows(UnsupportedOperationException.class, () -> none.getViewModel(getKotlinClass(A.class), "k"));
  }
}
