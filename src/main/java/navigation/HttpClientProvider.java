/*
 * Gives the navigation core an HTTP client provider object whose constructor takes a kind and an
 * OkHttp client.
 */
package navigation;

import okhttp3.OkHttpClient;

/**
 * The navigation core's HTTP client provider (kind 12): the core is handed routes ready made, so
 * it keeps nothing of the OkHttp client it is given.
 */
public final class HttpClientProvider {
  public HttpClientProvider(int kind, OkHttpClient client) {
  }
}
