/*
 * Carries a lifecycle and a saved-state registry as public fields, both null until assigned;
 * creation itself comes from ViewModelFactory's default methods.
 */
package androidx.lifecycle;

/**
 * A factory of view models with saved state: a view model found again in the store is attached to
 * the lifecycle and the saved-state registry (when lifecycle is set).
 */
public class SavedStateViewModelFactory implements ViewModelFactory {
    public Object lifecycle;
    public Object savedStateRegistry;
}
