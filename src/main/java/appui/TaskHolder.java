/*
 * listener is volatile, so a swap on one thread is seen by whichever thread next calls getListener
 * to deliver.
 */
package appui;

import app.callbacks.CompletionListener;

/** Holds the listener a request's result goes to; it may be swapped while the request runs. */
public final class TaskHolder {
    public volatile CompletionListener listener;

    public TaskHolder(CompletionListener listener) {
        this.listener = listener;
    }

    public CompletionListener getListener() {
        return this.listener;
    }
}
