/*
 * A single-method lookup from an int position to an untyped value.
 */
package index;

/**
 * Looks up a value by its position.
 */
public interface Index {
    Object lookup(int position);
}
