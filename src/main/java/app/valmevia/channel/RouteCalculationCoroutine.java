/*
 * Runs one routing request as a suspend lambda that the method handler launches on the IO
 * dispatcher, then hands the outcome back to the UI thread. invoke builds a fresh instance through
 * create and runs invokeSuspend. invokeSuspend calls the engine and turns a RoutingException into
 * an error JSON string. It then logs the response and passes either that string or any other
 * exception to EngineAnswer through runOnUiThread.
 */
package app.valmevia.channel;

import android.util.Log;

import app.valmevia.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import routing.RoutingEngine;
import routing.RoutingException;

/**
 * Coroutine that calculates a route with the routing engine and forwards the response to Flutter.
 */
public final class RouteCalculationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final RoutingEngine engine;

  public final String requestJson;

  public final MainActivity activity;

  public final MethodChannel.Result result;

  public RouteCalculationCoroutine(RoutingEngine engine, String requestJson, MainActivity activity, MethodChannel.Result result, Continuation continuation) {
    // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
    super(2, continuation);
    this.engine = engine;
    this.requestJson = requestJson;
    this.activity = activity;
    this.result = result;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new RouteCalculationCoroutine(this.engine, this.requestJson, this.activity, this.result, continuation);
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    String response;
    // Rethrows if the resume value is a failure, before any routing work starts.
    ResultKt.throwOnFailure(outcome);
    try {
      // Engine errors are returned to Flutter as an error JSON response.
      try {
        response = this.engine.route(this.requestJson);
      } catch (RoutingException e) {
        // String.valueOf turns a null message into the text null, and quote escapes it, so a
        // message containing quotes still yields valid JSON in the message field.
        String escaped = JSONObject.quote(String.valueOf(e.getMessage()));
        response = "{\"code\":-1,\"message\":" + escaped + "}";
      }
      Log.d("ValmeViaValhalla", "Route response: " + response);

      // Flutter method results are answered on the platform main thread, so both outcomes hop off
      // the IO thread.
      this.activity.runOnUiThread(new EngineAnswer(this.result, 13, response));
    } catch (Exception e) {
      Log.e("ValmeViaValhalla", "Route calculation failed", e);
      this.activity.runOnUiThread(new EngineAnswer(this.result, 14, e));
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each invocation builds a new instance bound to the given continuation and starts it with
    // Unit as the resume value.
    return ((RouteCalculationCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
