package app.billing.ui;

import views.ConfirmDialog;

/**
 * Builds the dialog, shows it and moves focus to the positive button.
 */
public final class ShowDialogCoroutine extends l3.h implements s3.c_2 {
   public final ConfirmDialog dialog;

   public ShowDialogCoroutine(ConfirmDialog dialog, j3.d_2 completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final j3.d_2 a(j3.d_2 completion, Object value) {
      ConfirmDialog dialog = this.dialog;
      return new ShowDialogCoroutine(dialog, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      J4.A_2 coroutineScope = (J4.A_2)scope;
      ShowDialogCoroutine coroutine = (ShowDialogCoroutine)this.a((j3.d_2)completion, coroutineScope);
      f3.n_2 unit = f3.n_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      com.google.android.gms.internal.play_billing.N_2.z(result);
      // Each run builds a new dialog from the builder.
      j.f_2 alert = ((J1.b_2)this.dialog.builder).a();
      alert.show();
      // -1 matches DialogInterface.BUTTON_POSITIVE. Focus is requested after show(), once the
      // dialog's views exist.
      alert.d(-1).requestFocus();
      return f3.n_2.a;
   }
}
