/*
 * Each method always throws, so a call never returns normally; the no-such-element form carries no
 * message.
 */
package checks;

import java.util.NoSuchElementException;

/**
 * Throws the exceptions that callers raise in one call.
 */
public final class ExceptionThrower {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
