/*
 * A checked exception, so every caller of route must handle or declare it.
 */
package routing;

/**
 * The routing engine's failure, with the engine's error message.
 */
public final class RoutingException extends Exception {
  public RoutingException(String message) {
    super(message);
  }
}
