/*
 * Checks the MapLambdaHandler kinds one at a time. The constructor takes a kind number or a target
 * plus a value, and invoke's return value and side effect depend on which kind was chosen. Each
 * test invokes once or a few times, then checks the return value and what a captured array
 * received.
 */
package appui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import core.Outcome;
import index.Index;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import observers.Observer;
import org.junit.Test;

public class MapLambdaHandlerKindsTest {
  @Test
  public void observerIsCompletedWithNull() {
    Object[] got = {"unset"};
    Observer observer = value -> got[0] = value;
    // The argument is ignored: the observer is completed with null, and invoke returns Unit.
    assertSame(Unit.INSTANCE, new MapLambdaHandler(observer, null).invoke(new IllegalStateException("ignored")));
    assertNull(got[0]);
  }

  @Test
  public void outcomeValueIsWrappedForTheCallback() {
    Object[] got = new Object[1];
    Function1<Object, Object> callback = value -> got[0] = value;
    // The callback receives an Outcome whose value is the invoked outcome's "done".
    assertSame(Unit.INSTANCE, new MapLambdaHandler(4, callback).invoke(new Outcome("done")));
    assertEquals("done", ((Outcome) got[0]).value);
  }

  @Test
  public void collectionElementTextMarksTheCollectionItself() {
    List<Integer> collection = ArraysKt.asList(new int[] {1, 2});
    MapLambdaHandler text = new MapLambdaHandler(5, collection);
    // Invoking with the collection itself gives "(this Collection)"; any other element gives its
    // text, and null gives "null".
    assertEquals("(this Collection)", text.invoke(collection));
    assertEquals("2", text.invoke(2));
    assertEquals("null", text.invoke(null));
    assertThrows(ClassCastException.class, () -> new MapLambdaHandler(5, List.of()).invoke(1));
  }

  @Test
  public void producerAndIndexGiveTheirValues() {
    // The one-argument form calls the producer and returns its value, ignoring invoke's argument.
    assertEquals("made", new MapLambdaHandler((Function0<Object>) () -> "made").invoke(null));
    Index index = position -> "item" + position;
    assertEquals("item3", new MapLambdaHandler(7, index).invoke(3));
  }
}
