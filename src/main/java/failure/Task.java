package failure;

/** Why a sign-in flow failed. */
public class Task extends Exception {
    public Task(String message) {
        super(message);
    }
}
