/*
 * Holds a view model's cleared flag and its saved-state attachment. clear() only sets cleared, and
 * registry doubles as LegacySavedStateHandleController's attached marker.
 */
package androidx.lifecycle;

/**
 * A view model. clear() clears it once its store replaces it; registry and lifecycle are the saved
 * state that LegacySavedStateHandleController.attachHandleIfNeeded attached it to.
 */
public class ViewModel {
    public boolean cleared;
    public Object registry;
    public Object lifecycle;

    public void clear() {
        cleared = true;
    }
}
