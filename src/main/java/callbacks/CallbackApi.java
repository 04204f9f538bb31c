package callbacks;

/**
 * The pigeon Flutter API whose calls' replies SentryScopeHandler checks; the handler keeps no reference to it.
 */
public final class CallbackApi {
}
