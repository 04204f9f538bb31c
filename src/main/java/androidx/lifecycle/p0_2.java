package androidx.lifecycle;

public final class p0_2 {
    /** The extras key under which a factory is handed the key of the view model it creates. */
    public static final Object d = new Object();

    /** Attaches the view model to the saved-state registry and lifecycle unless it is attached already. */
    public static void a(v0_2 viewModel, Object registry, Object lifecycle) {
        if (viewModel.registry == null) {
            viewModel.registry = registry;
            viewModel.lifecycle = lifecycle;
        }
    }
}
