/*
 * Moves a TitleValue into the PollController's titleLive from a coroutine. invoke makes a new
 * instance through create, whose scope argument is ignored, runs its body once and returns Unit
 * whatever the body produced.
 */
package app.billing.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes one title to controller.titleLive. The body runs to completion without suspending.
 */
public final class UpdateTitleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final PollController controller;
   /**
    * Published as given, including a TitleValue whose value is null.
    */
   public final TitleValue title;

   public UpdateTitleCoroutine(PollController controller, TitleValue title, Continuation<? super UpdateTitleCoroutine> completion) {
      super(2, (Continuation<Object>) (Continuation<?>) completion);
      this.controller = controller;
      this.title = title;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation<?>) new UpdateTitleCoroutine(controller, title, (Continuation<? super UpdateTitleCoroutine>) (Continuation<?>) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      UpdateTitleCoroutine coroutine = (UpdateTitleCoroutine)(Object)this.create(scope, (Continuation<?>)completion);
      Unit unit = Unit.INSTANCE;
      // The body's result is dropped.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume rethrows here, so titleLive is left unchanged.
      ResultKt.throwOnFailure(result);
      this.controller.titleLive.setValue(this.title);
      return Unit.INSTANCE;
   }
}
