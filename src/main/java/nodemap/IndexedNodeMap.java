/*
 * Replaces the linear key scan with a HashMap lookup and keeps the index in step when entries are
 * removed.
 */
package nodemap;

import java.util.HashMap;

public final class IndexedNodeMap extends LinkedNodeMap {
   public final HashMap index = new HashMap<>();

   @Override
   public final Node find(Object key) {
      return (Node) index.get(key);
   }

   @Override
   public final Object remove(Object key) {
      // This must run before index.remove, because super.remove finds the node through the
      // overridden find.
      Object result = super.remove(key);
      index.remove(key);
      return result;
   }
}
