/*
 * A concurrent map, so connections can be looked up and added from several threads.
 */
package manager;

import java.util.concurrent.ConcurrentHashMap;

/** The connections to service APIs, by API. */
public final class ApiManager {
    public final ConcurrentHashMap<ApiId, ApiConnection> connections = new ConcurrentHashMap<>();
}
