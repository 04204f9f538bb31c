/*
 * Abstract base of a sign-in flow's controller, whose four fields are fixed at construction.
 * prepareIntent tags the intent that starts the hidden activity, so that the activity learns which
 * flow it runs and where to send its outcome.
 */
package controller;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import app.callbacks.CompletionListener;

import java.util.concurrent.Executor;

/**
 * A sign-in flow's controller: the context it starts HiddenActivity from, the receiver of the
 * activity's result, and the executor its callback is told on.
 */
public abstract class Host {
    public final Context context;
    public final ResultReceiver resultReceiver;
    private final Executor executor;
    private final CompletionListener callback;

    protected Host(Context context, ResultReceiver resultReceiver, Executor executor, CompletionListener callback) {
        this.context = context;
        this.resultReceiver = resultReceiver;
        this.executor = executor;
        this.callback = callback;
    }

    public final Executor executor() {
        return this.executor;
    }

    public final CompletionListener callback() {
        return this.callback;
    }

    // Marks the intent for HiddenActivity with the flow's type and where its result goes.
    public static void prepareIntent(ResultReceiver resultReceiver, Intent intent, String type) {
        // TYPE and RESULT_RECEIVER are the extra keys the receiving activity must read.
        // ResultReceiver is Parcelable, which lets it travel inside the intent.
        intent.putExtra("TYPE", type);
        intent.putExtra("RESULT_RECEIVER", resultReceiver);
    }
}
