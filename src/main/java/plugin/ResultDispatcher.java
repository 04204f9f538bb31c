/*
 * A single static entry point that hands a value to a pending reply's success. The private
 * constructor prevents instances.
 */
package plugin;


/** Answers a pending Dart call. */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void send(Object value, ContractProfileStatus status) {
        status.success(value);
    }
}
