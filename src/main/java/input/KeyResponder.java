/*
 * The answer goes through the callback rather than a return value, so an implementer may respond
 * later.
 */
package input;

import android.view.KeyEvent;

import responses.KeyHandledCallback;

/**
 * Takes the activity's key events; each one is answered once through its callback.
 */
public interface KeyResponder {
    void handleKeyEvent(KeyEvent keyEvent, KeyHandledCallback future);
}
