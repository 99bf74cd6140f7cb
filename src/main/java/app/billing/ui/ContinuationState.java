/*
 * Keeps the resume state of PollController.pollUntilStopped between suspensions, with result
 * holding the value it resumes with.
 */
package app.billing.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public boolean spilledFlag;
   public Object result;
   public int label;
   public final PollController controller;

   public ContinuationState(PollController controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set on each resume, before pollUntilStopped is entered again with
      // this same object.
      this.label |= Integer.MIN_VALUE;
      return this.controller.pollUntilStopped(false, this);
   }
}
