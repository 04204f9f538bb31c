/*
 * Walks a LinkedNodeMap from head through a current node, with first marking that the walk has not
 * started yet.
 */
package nodemap;

import java.util.Iterator;

public final class MapNodeIterator extends NodeListener implements Iterator {
   public final LinkedNodeMap map;
   public Node current;
   public boolean first;

   public MapNodeIterator(LinkedNodeMap map) {
      this.map = map;
      this.first = true;
   }

   @Override
   public final void onRemoved(Node node) {
      // A removed current steps back to its prev node; with no prev, the walk restarts at head.
      if (node == current) first = (current = current.prev) == null;
   }

   @Override
   public final boolean hasNext() {
      return !first ? current != null && current.next != null : map.head != null;
   }

   @Override
   public final Object next() {
      if (first) {
         first = false;
         current = map.head;
      } else {
         current = current != null ? current.next : null;
      }
      return current;
   }
}
