/*
 * Exposes the Kotlin stdlib's map-sizing helper to Java, so maps built in Java are sized as
 * Kotlin's are.
 */
package collections;

import kotlin.collections.MapsKt;

public final class Maps {
    /** A hash map capacity that holds the expected number of entries without a resize (the stdlib's, internal to Kotlin callers). */
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
