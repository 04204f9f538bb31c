/*
 * The callback through which a native reply reaches Dart; success takes any value the channel can
 * encode.
 */
package plugin;

/** The reply to a pending Dart call. */
public interface ContractProfileStatus {
    void success(Object value);
}
