package app.billing.ui;

/**
 * Passes one caption to controller.messageLive. The body runs to completion without suspending.
 */
public final class UpdateCaptionCoroutine extends l3.h implements s3.c_2 {
   public final PollController controller;
   public final CaptionValue caption;

   public UpdateCaptionCoroutine(PollController controller, CaptionValue caption, j3.d_2 completion) {
      super(2, completion);
      this.controller = controller;
      this.caption = caption;
   }

   @Override
   public final j3.d_2 a(j3.d_2 completion, Object value) {
      PollController controller = this.controller;
      CaptionValue caption = this.caption;
      return new UpdateCaptionCoroutine(controller, caption, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      J4.A_2 coroutineScope = (J4.A_2)scope;
      UpdateCaptionCoroutine coroutine = (UpdateCaptionCoroutine)this.a((j3.d_2)completion, coroutineScope);
      f3.n_2 unit = f3.n_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      com.google.android.gms.internal.play_billing.N_2.z(result);
      this.controller.messageLive.i(this.caption);
      return f3.n_2.a;
   }
}
