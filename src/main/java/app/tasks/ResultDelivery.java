/*
 * Reads holder.result when run, not when built, so a result set after construction but before
 * dispatch is the one delivered.
 */
package app.tasks;

/** Gives the holder's result to the sink when run. */
public final class ResultDelivery implements Runnable {
    public final ResultSink sink;
    public final RequestHolder holder;

    public ResultDelivery(ResultSink sink, RequestHolder holder) {
        this.sink = sink;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.sink.accept(this.holder.result);
    }
}
