package n4;

import okhttp3.OkHttpClient;

/**
 * The navigation core's HTTP client provider (kind 12), over the OkHttp client it is given.
 */
public final class f_2 {
  public final int kind;
  public final OkHttpClient client;

  public f_2(int kind, OkHttpClient client) {
    this.kind = kind;
    this.client = client;
  }
}
