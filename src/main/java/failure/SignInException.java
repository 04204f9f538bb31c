/*
 * Checked exception, so callers must catch or declare it; it carries only a message.
 */
package failure;

/** Why a sign-in flow failed. */
public class SignInException extends Exception {
    public SignInException(String message) {
        super(message);
    }
}
