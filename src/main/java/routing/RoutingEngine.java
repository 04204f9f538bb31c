/*
 * Wraps a native routing actor. The constructor uses Moshi to serialise the config model into a
 * JSON object under "mjolnir" and passes that string to the actor. route forwards the request JSON
 * and checks the answer for an "error" field.
 */
package routing;

import com.jalvorix.ValhallaActor;
import com.jalvorix.config.models.Mjolnir;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The routing engine: its native actor is built from the config models, route(request) answers the
 * route JSON.
 */
public final class RoutingEngine {
  public final ValhallaActor actor;

  public RoutingEngine(Mjolnir mjolnir) {
    // KotlinJsonAdapterFactory lets Moshi serialise Kotlin classes by reflection.
    Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    this.actor = new ValhallaActor("{\"mjolnir\":" + moshi.adapter(Mjolnir.class).toJson(mjolnir) + "}");
  }

  /** Routes the request; an answer that carries the engine's error is thrown as a RoutingException. */
  public final String route(String request) throws RoutingException, JSONException {
    String response = actor.route(request);
    // An absent key gives the null fallback, and any present "error" value becomes a
    // RoutingException. An answer that isn't a JSON object throws JSONException instead.
    String error = new JSONObject(response).optString("error", null);
    if (error != null) {
      throw new RoutingException(error);
    }
    return response;
  }
}
