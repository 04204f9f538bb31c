package io.sentry.cache;

import app.valmevia.MainActivity;

import com.jalvorix.config.models.Mjolnir;

/**
 * Main-thread answers of the engine channel: kind 12 creates the routing engine, 13 answers a route
 * response, 14 a route calculation failure.
 */
public final class f_2 implements Runnable {
  public final Object a;
  public final int kind;
  public final Object b;

  public f_2(Object a, int kind, Object b) {
    this.a = a;
    this.kind = kind;
    this.b = b;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 12:
        ((MainActivity) a).routingEngine = new o5.b_2(new Mjolnir());
        ((e5.f_2) b).c(null);
        break;
      case 13:
        ((e5.f_2) a).c(b);
        break;
      default:
        ((e5.f_2) a).b("ROUTE_ERROR", ((Exception) b).getMessage(), null);
    }
  }
}
