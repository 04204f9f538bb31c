/*
 * Default methods chain the three create forms.
 */
package androidx.lifecycle;

import extras.Extras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Creates view models. A factory gives at least one form; each newer form falls back to the older
 * one: create(Kotlin class, extras), then create(Java class, extras), then create(Java class).
 */
public interface ViewModelFactory {
    default ViewModel create(Class<?> type) {
        // End of the chain: a factory that overrides none of the forms throws here, whichever form
        // was called.
        throw new UnsupportedOperationException("This factory can't create " + type.getName() + " without extras");
    }

    default ViewModel create(Class<?> type, Extras extras) {
        // Extras are dropped here, so a factory that overrides only create(Class) never sees them.
        return create(type);
    }

    default ViewModel create(KClass<?> type, Extras extras) {
        return create(JvmClassMappingKt.getJavaClass(type), extras);
    }
}
