package app.valmevia.channel;

import android.util.Log;

import app.valmevia.MainActivity;

import e5.f_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o5.d_2;

import org.json.JSONObject;

/**
 * Coroutine that calculates a route with the routing engine and forwards the response to Flutter.
 */
public final class RouteCalculationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final o5.b_2 engine;

  public final String requestJson;

  public final MainActivity activity;

  public final f_2 result;

  /**
   * Fields are final and are copied into every coroutine instance that create produces.
   */
  public RouteCalculationCoroutine(o5.b_2 engine, String requestJson, MainActivity activity, f_2 result, Continuation continuation) {
    super(2, continuation);
    this.engine = engine;
    this.requestJson = requestJson;
    this.activity = activity;
    this.result = result;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RouteCalculationCoroutine(this.engine, this.requestJson, this.activity, this.result, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String response;
    // Rethrows if the coroutine was resumed with a failure, before any engine work starts.
    ResultKt.throwOnFailure(obj);
    try {
      // Engine errors are returned to Flutter as an error JSON response.
      try {
        response = this.engine.b(this.requestJson);
      } catch (d_2 ve) {
        // String.valueOf turns a null message into "null". quote then escapes it so the error body
        // stays valid JSON.
        String escaped = JSONObject.quote(String.valueOf(ve.getMessage()));
        response = "{\"code\":-1,\"message\":" + escaped + "}";
      }
      // Logs the whole response, error bodies included.
      Log.d("ValmeViaValhalla", "Route response: ".concat(response));

      MainActivity activity = this.activity;
      final f_2 routeResult = this.result;
      // The Flutter result is answered on the UI thread, whether it carries a response or an
      // exception.
      activity.runOnUiThread(new io.sentry.cache.f_2(routeResult, 13, response));
    } catch (Exception e) {
      Log.e("ValmeViaValhalla", "Route calculation failed", e);
      MainActivity activity2 = this.activity;
      final f_2 routeResult2 = this.result;
      activity2.runOnUiThread(new io.sentry.cache.f_2(routeResult2, 14, e));
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((RouteCalculationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
