/*
 * Holds one deferred channel answer and carries it out when run. Kind 12 installs a new routing
 * engine on the activity and reports success, 13 returns the argument as the result, and any other
 * kind reports an error with the argument exception's message.
 */
package app.valmevia.channel;

import app.valmevia.MainActivity;

import com.jalvorix.config.models.Mjolnir;

import io.flutter.plugin.common.MethodChannel;

import routing.RoutingEngine;

/**
 * Main-thread answers of the engine channel: kind 12 creates the routing engine, 13 answers a route
 * response, 14 a route calculation failure.
 */
public final class EngineAnswer implements Runnable {
  public final Object target;
  public final int kind;
  public final Object argument;

  public EngineAnswer(Object target, int kind, Object argument) {
    this.target = target;
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 12:
        ((MainActivity) target).routingEngine = new RoutingEngine(new Mjolnir());
        ((MethodChannel.Result) argument).success(null);
        break;
      case 13:
        ((MethodChannel.Result) target).success(argument);
        break;
      // Kind 14 and every unknown kind land here, so target must be a MethodChannel.Result and
      // argument an Exception, or the casts throw.
      default:
        ((MethodChannel.Result) target).error("ROUTE_ERROR", ((Exception) argument).getMessage(), null);
    }
  }
}
