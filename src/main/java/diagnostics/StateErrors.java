package diagnostics;

public final class StateErrors {
    /** Throws an IllegalStateException whose message is the text followed by the subject. */
    public static void raise(Object subject, String message) {
        throw new IllegalStateException(message + subject);
    }
}
