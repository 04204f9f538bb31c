/*
 * A one-method callback whose single result arrives as an untyped Object, which the implementer
 * must cast.
 */
package observers;

/**
 * Waits for a single result and is completed with it.
 */
public interface Observer {
    void complete(Object value);
}
