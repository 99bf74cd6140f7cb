package app.billing.ui;

/**
 * Passes one title to controller.statusLive. The body runs to completion without suspending.
 */
public final class UpdateTitleCoroutine extends l3.h implements s3.c_2 {
   public final PollController controller;
   public final TitleValue title;

   public UpdateTitleCoroutine(PollController controller, TitleValue title, j3.d_2 completion) {
      super(2, completion);
      this.controller = controller;
      this.title = title;
   }

   @Override
   public final j3.d_2 a(j3.d_2 completion, Object value) {
      PollController controller = this.controller;
      TitleValue title = this.title;
      return new UpdateTitleCoroutine(controller, title, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      J4.A_2 coroutineScope = (J4.A_2)scope;
      UpdateTitleCoroutine coroutine = (UpdateTitleCoroutine)this.a((j3.d_2)completion, coroutineScope);
      f3.n_2 unit = f3.n_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      com.google.android.gms.internal.play_billing.N_2.z(result);
      this.controller.statusLive.i(this.title);
      return f3.n_2.a;
   }
}
