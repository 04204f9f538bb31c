/*
 * Tests the linked node maps and their iterators. Nodes form a doubly linked list from head to
 * tail, and an IndexedNodeMap also keys them in index. Removal has to keep both a plain iterator
 * and a registered MapNodeIterator walking the remaining nodes in order.
 */
package nodemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class NodeMapTest {
  // Links the keys in order through the public fields, as a caller fills the map.
  private static LinkedNodeMap link(LinkedNodeMap map, String... keys) {
    for (String key : keys) {
      Node node = new Node(key, key.toUpperCase());
      // Each node is appended after the current tail; the first one also becomes the head.
      node.prev = map.tail;
      if (map.tail == null) map.head = node; else map.tail.next = node;
      map.tail = node;
      map.size++;
      // Only the indexed map keeps a key-to-node index, which has to match the list.
      if (map instanceof IndexedNodeMap) ((IndexedNodeMap) map).index.put(key, node);
    }
    return map;
  }

  private static List<Object> keys(Iterator iterator) {
    List<Object> keys = new ArrayList<>();
    while (iterator.hasNext()) keys.add(((Node) iterator.next()).key);
    return keys;
  }

  @Test
  public void walkWhileRemovingYieldsTheRemainingNodesInOrder() {
    LinkedNodeMap map = link(new IndexedNodeMap(), "a", "b", "c", "d", "e");
    Iterator walk = map.iterator();
    MapNodeIterator nodes = new MapNodeIterator(map);
    // Registering the iterator in map.iterators lets removals adjust it.
    map.iterators.put(nodes, Boolean.TRUE);
    assertEquals("a", ((Node) walk.next()).key);
    assertEquals("a", ((Node) nodes.next()).key);
    map.remove("a"); // the MapNodeIterator's current node: it restarts at the head
    map.remove("b"); // the walk's pending node: skipped
    map.remove("e"); // the walk's end: moves back to d
    assertEquals(List.of("c", "d"), keys(walk));
    assertEquals(List.of("c", "d"), keys(nodes));
    // Removing a missing key returns null and changes nothing.
    assertNull(map.remove("zz"));
    assertEquals(2, map.size);
    // toString lists entries in list order as key=value.
    assertEquals("[c=C, d=D]", map.toString());
  }

  @Test
  public void equalMapsCompareAndHashEqual() {
    LinkedNodeMap linked = link(new LinkedNodeMap(), "x", "y");
    LinkedNodeMap indexed = link(new IndexedNodeMap(), "x", "y");
    // Equality and hash depend on the entries and their order, not on whether the map is indexed.
    assertEquals(linked, indexed);
    assertEquals(linked.hashCode(), indexed.hashCode());
    assertNotEquals(linked, link(new LinkedNodeMap(), "y", "x"));
    assertNotEquals(linked, link(new LinkedNodeMap(), "x"));
  }
}
