/*
 * The kind argument is not stored, so all instances are alike.
 */
package navigation;

/**
 * The navigation core's route adapter (kind 12): the app routes with its own engine, so the core
 * is handed routes ready made and this holds nothing.
 */
public final class CoreRouteAdapter {
  public CoreRouteAdapter(int kind) {
  }
}
