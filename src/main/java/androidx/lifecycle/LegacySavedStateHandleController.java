/*
 * Attaches a view model to saved state at most once, using its registry field as the attached
 * flag.
 */
package androidx.lifecycle;

public final class LegacySavedStateHandleController {
    /** The extras key under which a factory is handed the key of the view model it creates. */
    public static final Object VIEW_MODEL_KEY = new Object();

    /** Attaches the view model to the saved-state registry and lifecycle unless it is attached already. */
    public static void attachHandleIfNeeded(ViewModel viewModel, Object registry, Object lifecycle) {
        // Once registry is set, later calls with other values are ignored.
        if (viewModel.registry == null) {
            viewModel.registry = registry;
            viewModel.lifecycle = lifecycle;
        }
    }
}
