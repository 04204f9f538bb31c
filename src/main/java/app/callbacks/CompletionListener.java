/*
 * Generic callback with separate result and error types, R and E.
 */
package app.callbacks;

/** Told a request's result or its error. */
public interface CompletionListener<R, E> {
    void onResult(R result);

    void onError(E error);
}
