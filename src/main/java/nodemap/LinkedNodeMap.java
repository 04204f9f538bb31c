/*
 * Keeps key/value Node entries in a doubly linked list from head to tail and finds them by a
 * linear equals scan. remove tells every registered iterator before it unlinks a node. iterator
 * hands out DirectedNodeIterators that register themselves, so iteration survives removals.
 * equals, hashCode and toString all walk the entries through such an iterator.
 */
package nodemap;

import java.util.Iterator;
import java.util.WeakHashMap;

public class LinkedNodeMap implements Iterable {
   public Node head, tail;
   // live iterators, told about every removed node
   public final WeakHashMap<NodeListener, Boolean> iterators = new WeakHashMap<>();
   public int size = 0;

   public Node find(Object key) {
      Node node = head;
      while (node != null && !node.key.equals(key)) node = node.next;
      return node;
   }

   public Object remove(Object key) {
      Node node = find(key);
      if (node == null) return null;
      size--;
      // Listeners run before unlinking because DirectedNodeIterator reads the removed node's prev
      // and next links to step past it.
      if (!iterators.isEmpty()) for (NodeListener i : iterators.keySet()) i.onRemoved(node);
      Node prev = node.prev;
      Node next = node.next;
      if (prev != null) prev.next = next;
      else head = next;
      if (node.next != null) node.next.prev = prev;
      else tail = prev;
      // Clears the removed node's links so it no longer reaches into the list.
      node.next = node.prev = null;
      return node.value;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) return true;
      if (!(object instanceof LinkedNodeMap)) return false;
      LinkedNodeMap that = (LinkedNodeMap) object;
      if (this.size != that.size) return false;
      Iterator i = this.iterator(), t = that.iterator();
      while (i.hasNext() && t.hasNext()) {
         Object e1 = i.next(), e2 = t.next();
         if (e1 == null && e2 != null || e1 != null && !e1.equals(e2)) return false;
      }
      return !i.hasNext() && !t.hasNext();
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      // Sums the entry hashes, so the result does not depend on order.
      for (Iterator i = this.iterator(); i.hasNext(); hash += i.next().hashCode()) ;
      return hash;
   }

   @Override
   public final Iterator iterator() {
      DirectedNodeIterator iterator = new DirectedNodeIterator(head, tail, 0);
      // Weak keys let an abandoned iterator drop out of notification once it is collected.
      iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      for (Iterator iterator = iterator(); iterator.hasNext(); ) {
         builder.append(iterator.next().toString());
         if (iterator.hasNext()) builder.append(", ");
      }
      return builder.append("]").toString();
   }
}
