/*
 * A fixed key/value entry that also carries the prev and next links that LinkedNodeMap chains it
 * by.
 */
package nodemap;

import java.util.Map;

public final class Node implements Map.Entry {
   public final Object key, value;
   public Node next, prev;

   public Node(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object object) {
      // key and value are dereferenced here and in hashCode, so a null in either throws
      // NullPointerException.
      return object == this || object instanceof Node && this.key.equals(((Node) object).key) && this.value.equals(((Node) object).value);
   }
   
   @Override
   public final Object getKey() {
      return key;
   }

   @Override
   public final Object getValue() {
      return value;
   }

   @Override
   public final int hashCode() {
      // XOR of the key and value hashes, the formula that Map.Entry specifies.
      return key.hashCode() ^ value.hashCode();
   }

   @Override
   public final Object setValue(Object object) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public final String toString() {
      return key + "=" + value;
   }
}
