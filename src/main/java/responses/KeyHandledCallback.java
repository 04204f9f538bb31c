/*
 * Receives the framework's verdict on a key event as a single boolean.
 */
package responses;

/**
 * Told once whether the framework handled a key event.
 */
public interface KeyHandledCallback {
    void complete(boolean handled);
}
