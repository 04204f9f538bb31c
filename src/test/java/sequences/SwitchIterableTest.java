/*
 * Checks that SwitchIterable chooses how to iterate from its integer kind: 0 reads a
 * BufferedReader line by line, 1 walks an array, 2 an Iterable, 3 an existing Iterator, 4 yields
 * one value and 5 calls a Function0 until it returns null. The all helper drains each iterator
 * into a list, so every case compares the whole sequence at once.
 */
package sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class SwitchIterableTest {
  private static List<Object> all(Iterator iterator) {
    List<Object> items = new ArrayList<>();
    iterator.forEachRemaining(items::add);
    return items;
  }

  @Test
  public void eachKindIteratesItsPayload() {
    Iterator<Integer> source = List.of(7, 8).iterator();
    Function0<Object> generator = () -> source.hasNext() ? source.next() : null;
    assertEquals(List.of("a", "b"), all(new SwitchIterable(1, new Object[] {"a", "b"}).iterator()));
    assertEquals(List.of(1, 2), all(new SwitchIterable(2, List.of(1, 2)).iterator()));
    assertEquals(List.of(3), all(new SwitchIterable(3, List.of(3).iterator()).iterator()));
    assertEquals(List.of("one"), all(new SwitchIterable(4, "one").iterator()));
    assertEquals(List.of(7, 8), all(new SwitchIterable(5, generator).iterator()));
  }

  @Test
  public void lineIteratorReadsLinesToTheEnd() {
    Iterator lines = new SwitchIterable(0, new BufferedReader(new StringReader("first\nsecond\n"))).iterator();
    assertEquals(List.of("first", "second"), all(lines));
    // Once the lines are used up, next must throw rather than return null.
    assertThrows(NoSuchElementException.class, lines::next);
  }
}
