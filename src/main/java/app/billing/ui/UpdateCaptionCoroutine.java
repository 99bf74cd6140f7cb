/*
 * Publishes one CaptionValue to the PollController's messageLive from a coroutine that runs
 * straight through without suspending. invoke builds a fresh copy through create and runs it,
 * returning Unit.
 */
package app.billing.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateCaptionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Shared with the copy made by create; its messageLive receives the caption when the body runs.
    */
   public final PollController controller;
   public final CaptionValue caption;

   public UpdateCaptionCoroutine(PollController controller, CaptionValue caption, Continuation<? super UpdateCaptionCoroutine> completion) {
      super(2, (Continuation<Object>) (Continuation<?>) completion);
      this.controller = controller;
      this.caption = caption;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create ignores its value argument and copies only the controller and the caption.
      return (Continuation<Unit>) (Continuation<?>) new UpdateCaptionCoroutine(controller, caption, (Continuation<? super UpdateCaptionCoroutine>) (Continuation<?>) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      UpdateCaptionCoroutine coroutine = (UpdateCaptionCoroutine)(Object)this.create(scope, (Continuation<?>)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      // The body's result is dropped; Unit is returned in every case.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume rethrows before the value is published.
      ResultKt.throwOnFailure(result);
      this.controller.messageLive.setValue(this.caption);
      return Unit.INSTANCE;
   }
}
