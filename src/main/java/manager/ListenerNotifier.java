/*
 * A callback given the listener to deliver one notification to.
 */
package manager;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
