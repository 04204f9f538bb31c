package o5;

/**
 * The routing engine's failure, with the engine's error message.
 */
public final class d_2 extends Exception {
  public d_2(String message) {
    super(message);
  }
}
