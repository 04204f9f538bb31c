package androidx.lifecycle;

import extras.Extras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Creates view models. A factory gives at least one form; each newer form falls back to the older
 * one: e (Kotlin class, extras), then c (Java class, extras), then a (Java class).
 */
public interface x0_2 {
    default v0_2 a(Class<?> type) {
        throw new UnsupportedOperationException("This factory can't create " + type.getName() + " without extras");
    }

    default v0_2 c(Class<?> type, Extras extras) {
        return a(type);
    }

    default v0_2 e(KClass<?> type, Extras extras) {
        return c(JvmClassMappingKt.getJavaClass(type), extras);
    }
}
