package nodemap;

import java.util.Iterator;

// Walks from next up to last; direction 0 follows the next links, any other value the prev links.
public final class DirectedNodeIterator extends NodeListener implements Iterator {
   public final int direction;
   public Node last, next;

   public DirectedNodeIterator(Node first, Node last, int direction) {
      this.direction = direction;
      this.last = last;
      this.next = first;
   }

   @Override
   public final void onRemoved(Node node) {
      // Removing the only node left clears both ends, so hasNext turns false.
      if (last == node && node == next) {
         next = last = null;
      }
      // If the end node goes, the end moves to the node walked just before it.
      if (last == node) {
         // the end moves back towards the start
         last = switch (this.direction) {
            case 0 -> last.prev;
            default -> last.next;
         };
      }
      // If the pending node goes, skip past it, or stop if it was the end.
      if (next == node) {
         next = next != last && last != null ? forward(next) : null;
      }
   }

   /**
    * Returns the neighbour in the walking direction.
    */
   public final Node forward(Node node) {
      return switch (this.direction) {
         case 0 -> node.next;
         default -> node.prev;
      };
   }

   @Override
   public final boolean hasNext() {
      return next != null;
   }

   @Override
   public final Object next() {
      Node node = next;
      // After last is returned, next becomes null and the walk ends.
      next = next != last && last != null ? forward(next) : null;
      return node;
   }
}
