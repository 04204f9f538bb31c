/*
 * Throwable carrying an error code, a message and details for a channel reply.
 */
package plugin;

public final class PigeonError extends Throwable {
    public final String code;
    public final Object details;
    public final String message;

    public PigeonError(String code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    /**
     * Overridden because the superclass is built without a message, so Throwable's own message
     * would be null.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }
}
