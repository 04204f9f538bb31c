/*
 * Exposes Kotlin's collectionSizeOrDefault to Java; for example, a three-element list gives 3.
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class Iterables {
    /** The size of a collection, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
