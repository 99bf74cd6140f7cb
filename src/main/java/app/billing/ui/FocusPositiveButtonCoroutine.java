/*
 * Creates and shows the ConfirmDialog's AlertDialog from a coroutine and puts the focus on its
 * positive button. invoke copies the lambda through create and runs the body straight through,
 * since it never suspends, then returns Unit.
 */
package app.billing.ui;

import android.content.DialogInterface;

import app.dialog.ConfirmDialog;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusPositiveButtonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final ConfirmDialog dialog;

   public FocusPositiveButtonCoroutine(ConfirmDialog dialog, Continuation<? super FocusPositiveButtonCoroutine> completion) {
      super(2, (Continuation<Object>) (Continuation<?>) completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create ignores its value argument and carries over only the dialog.
      return (Continuation<Unit>) (Continuation<?>) new FocusPositiveButtonCoroutine(dialog, (Continuation<? super FocusPositiveButtonCoroutine>) (Continuation<?>) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      FocusPositiveButtonCoroutine coroutine = (FocusPositiveButtonCoroutine)(Object)this.create(scope, (Continuation<?>)completion);
      Unit unit = Unit.INSTANCE;
      // The body's return value is dropped; invoke returns Unit either way.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume rethrows here, before the dialog is built.
      ResultKt.throwOnFailure(result);
      // The builder field is cast to AlertDialog.Builder; any other type throws ClassCastException
      // here.
      AlertDialog alert = ((AlertDialog.Builder)this.dialog.builder).create();
      alert.show();
      // Focus is requested only after show(), once the
      // dialog's views exist.
      alert.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
      return Unit.INSTANCE;
   }
}
