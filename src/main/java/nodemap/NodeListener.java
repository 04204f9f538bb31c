/*
 * A single abstract callback lets an iterator step off a node before that node leaves the map's
 * links.
 */
package nodemap;

/**
 * A live iterator of a LinkedNodeMap, told about each node before the map unlinks it.
 */
public abstract class NodeListener {
   public abstract void onRemoved(Node node);
}
