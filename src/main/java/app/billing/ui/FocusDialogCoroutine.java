package app.billing.ui;

import java.util.List;

import views.ConfirmDialog;

/**
 * Shows the dialog and picks the first focus depending on whether the item list is empty.
 */
public final class FocusDialogCoroutine extends l3.h implements s3.c_2 {
   public final List items;
   public final ConfirmDialog dialog;

   public FocusDialogCoroutine(List items, ConfirmDialog dialog, j3.d_2 completion) {
      super(2, completion);
      this.items = items;
      this.dialog = dialog;
   }

   @Override
   public final j3.d_2 a(j3.d_2 completion, Object value) {
      List items = this.items;
      ConfirmDialog dialog = this.dialog;
      return new FocusDialogCoroutine(items, dialog, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      J4.A_2 coroutineScope = (J4.A_2)scope;
      FocusDialogCoroutine coroutine = (FocusDialogCoroutine)this.a((j3.d_2)completion, coroutineScope);
      f3.n_2 unit = f3.n_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      com.google.android.gms.internal.play_billing.N_2.z(result);
      ConfirmDialog dialog = this.dialog;
      // Focus the list when it has items, else the negative button.
      if(this.items.size() > 0) {
         // Both branches build and show a new dialog first, and only then request focus.
         j.f_2 alert = ((J1.b_2)dialog.builder).a();
         alert.show();
         alert.i.f.requestFocus();
      } else {
         j.f_2 alert = ((J1.b_2)dialog.builder).a();
         alert.show();
         // -2 matches DialogInterface.BUTTON_NEGATIVE; an empty list leaves nothing else to focus.
         alert.d(-2).requestFocus();
      }

      return f3.n_2.a;
   }
}
