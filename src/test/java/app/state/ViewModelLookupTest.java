package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0;
import extras.Extras;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ViewModelLookupTest {
  static class A extends v0_2 {}

  static class B extends v0_2 {}

  @Test
  public void storedModelIsReusedAndOneOfAnotherTypeIsReplacedAndCleared() {
    y0 store = new y0();
    List<Object> keys = new ArrayList<>();
    x0_2 factory = new x0_2() {
      @Override
      public v0_2 c(Class<?> type, Extras extras) {
        keys.add(extras.map.get(p0_2.d));
        return type == A.class ? new A() : new B();
      }
    };
    Extras defaults = new Extras();
    ComponentHolder provider = new ComponentHolder(store, factory, defaults);
    v0_2 a = provider.getViewModel(getKotlinClass(A.class), "key");
    assertSame(a, provider.getViewModel(getKotlinClass(A.class), "key"));
    v0_2 b = provider.getViewModel(getKotlinClass(B.class), "key");
    assertTrue(b instanceof B);
    assertTrue(a.cleared);
    assertSame(b, store.a.get("key"));
    assertEquals(List.of("key", "key"), keys);
    assertTrue(defaults.map.isEmpty());
  }

  @Test
  public void savedStateFactoryReattachesAFoundModelAndAFactoryWithNoFormFails() {
    t0_2 factory = new t0_2() {
      @Override
      public v0_2 a(Class<?> type) {
        return new A();
      }
    };
    ComponentHolder provider = new ComponentHolder(new y0(), factory, new Extras());
    v0_2 a = provider.getViewModel(getKotlinClass(A.class), "k");
    provider.getViewModel(getKotlinClass(A.class), "k");
    assertNull(a.registry);
    factory.x = "lifecycle";
    factory.y = "registry";
    provider.getViewModel(getKotlinClass(A.class), "k");
    assertEquals("registry", a.registry);
    assertEquals("lifecycle", a.lifecycle);

    ComponentHolder none = new ComponentHolder(new y0(), new x0_2() {}, new Extras());
    assertThrows(UnsupportedOperationException.class, () -> none.getViewModel(getKotlinClass(A.class), "k"));
  }
}
