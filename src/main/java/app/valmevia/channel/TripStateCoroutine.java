/*
 * Hand-written suspend lambda of two arguments. invoke builds a fresh copy through create with the
 * same core, activity and kind, then starts it with Unit. invokeSuspend is a state machine on
 * label, with 0 as the start.
 */
package app.valmevia.channel;

import app.valmevia.MainActivity;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import navigation.FerrostarCore;

/**
 * Coroutine (kind 9) that collects the navigation core's states into the activity's event sink.
 */
public final class TripStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FerrostarCore core;
  public final MainActivity activity;
  public final int kind;
  public int label;

  public TripStateCoroutine(FerrostarCore core, MainActivity activity, Continuation continuation, int kind) {
    super(2, continuation);
    this.core = core;
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new TripStateCoroutine(core, activity, continuation, kind);
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    // Rethrows a failure the coroutine was resumed with, before any state is read.
    ResultKt.throwOnFailure(outcome);
    if (label == 0) {
      // label is set before collect, so a resume after suspension skips straight to the throw
      // below.
      label = 1;
      // A state flow's collect never returns; it only suspends or ends by cancellation.
      if (core.state.collect(new TripStateEmitter(activity), this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }
    }
    // Any label other than 0 also lands here.
    throw new KotlinNothingValueException();
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((TripStateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
