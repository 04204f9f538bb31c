/*
 * A two-layer wrapper. The public constructor builds an inner instance around Dart's reply with no
 * handler, and an outer instance holding that inner one plus a main-looper handler. A call on the
 * outer layer from any thread posts to the main thread, where the inner layer forwards it to the
 * reply at once. A null handler is what tells the two layers apart.
 */
package filepicker;

import android.os.Handler;
import android.os.Looper;

import app.billing.tasks.BillingRunnable;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a method call on the main thread from any thread. The outer result posts each answer
 * to the main looper (success as BillingRunnable kind 19), which hands it to result: an inner
 * MainThreadResult, without handler, that answers Dart's reply directly.
 */
public final class MainThreadResult implements MethodChannel.Result {
    public final Object result;
    private final Handler handler;

    public MainThreadResult(MethodChannel.Result reply) {
        // The handler is bound to the main looper, so posted answers run on the main thread
        // whichever thread calls in.
        this(new MainThreadResult(reply, null), new Handler(Looper.getMainLooper()));
    }

    private MainThreadResult(Object result, Handler handler) {
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void success(Object value) {
        if (handler == null) {
            ((MethodChannel.Result) result).success(value);
        } else {
            handler.post(new BillingRunnable(19, this, value, false));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (handler == null) {
            ((MethodChannel.Result) result).error(errorCode, errorMessage, errorDetails);
        } else {
            // The lambda captures the arguments now and runs later on the main thread, where the
            // inner instance answers directly.
            handler.post(() -> ((MainThreadResult) result).error(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void notImplemented() {
        if (handler == null) {
            ((MethodChannel.Result) result).notImplemented();
        } else {
            // The method reference is bound to the inner instance now and invoked later on the
            // main thread.
            handler.post(((MainThreadResult) result)::notImplemented);
        }
    }
}
