/*
 * Single-method consumer for a request's untyped result object.
 */
package app.tasks;

/** Takes a request's result. */
public interface ResultSink {
    void accept(Object result);
}
