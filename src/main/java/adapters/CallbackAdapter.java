/*
 * Routes a framework's handled-or-not answer to a stored callback chosen by kind. Only kind 5
 * acts, casting target to KeyHandledCallback, and any other kind ignores the answer.
 */
package adapters;

import responses.KeyHandledCallback;

/**
 * Adapts a framework answer to the callback in target; kind 5 completes a KeyHandledCallback.
 */
public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onFrameworkResponse(boolean handled) {
        switch (kind) {
            case 5:
                ((KeyHandledCallback) target).complete(handled);
                break;
        }
    }
}
