/*
 * Marker interface with no methods, so implementers have nothing to provide.
 */
package factories;

public interface ComponentFactory {
}
