/*
 * Builds and shows a ConfirmDialog's AlertDialog from inside a coroutine, then moves focus to the
 * list when items is non-empty, else to the negative button. invoke makes a fresh copy through
 * create and runs its body once, returning Unit; the body has no suspension points, so the dialog
 * is up by the time invoke returns.
 */
package app.billing.ui;

import android.content.DialogInterface;

import java.util.List;

import app.dialog.ConfirmDialog;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Only its size is read, to choose which view gets the focus.
    */
   public final List items;
   public final ConfirmDialog dialog;

   public FocusDialogCoroutine(List items, ConfirmDialog dialog, Continuation<? super FocusDialogCoroutine> completion) {
      super(2, (Continuation<Object>) (Continuation<?>) completion);
      this.items = items;
      this.dialog = dialog;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation<?>) new FocusDialogCoroutine(items, dialog, (Continuation<? super FocusDialogCoroutine>) (Continuation<?>) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      FocusDialogCoroutine coroutine = (FocusDialogCoroutine)(Object)this.create(scope, (Continuation<?>)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any dialog is created.
      ResultKt.throwOnFailure(result);
      ConfirmDialog dialog = this.dialog;
      // Focus the list when it has items, else the negative button.
      if(this.items.size() > 0) {
         // dialog.builder must hold an AlertDialog.Builder or the cast throws; each run creates a
         // new AlertDialog from it.
         AlertDialog alert = ((AlertDialog.Builder)dialog.builder).create();
         alert.show();
         // getListView() is read after show(), once the dialog's views exist.
         alert.getListView().requestFocus();
      } else {
         AlertDialog alert = ((AlertDialog.Builder)dialog.builder).create();
         alert.show();
         // An empty list leaves nothing else to focus.
         alert.getButton(DialogInterface.BUTTON_NEGATIVE).requestFocus();
      }

      return Unit.INSTANCE;
   }
}
