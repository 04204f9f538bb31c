/*
 * Keys map to view models, and LinkedHashMap keeps them in insertion order for iteration.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

/** View model store: map holds the view models by key. */
public final class ViewModelStore {
    public final LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();
}
