/*
 * Pairs a result with the Dispatcher that runs deliveries. The result is volatile, so a delivery
 * on another thread sees it.
 */
package app.tasks;

/** A request's result and the dispatcher its deliveries run on. */
public final class RequestHolder {
    public final Dispatcher dispatcher;
    public volatile Object result;

    public RequestHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch(Runnable delivery);
    }
}
