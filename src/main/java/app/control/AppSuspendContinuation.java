/*
 * Holds the suspended state of a BillingViewModel.requestBilling call. When the call resumes, it
 * stores the result and passes itself back into requestBilling.
 */
package app.control;

import app.billing.BillingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

public final class AppSuspendContinuation extends ContinuationImpl {
    public Ref.ObjectRef delegate;
    public Object value;
    public int state;
    public final BillingViewModel owner;

    public AppSuspendContinuation(BillingViewModel billingViewModel, Continuation<?> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = billingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of state is set before re-entering. For example, a state of 1 becomes
        // Integer.MIN_VALUE | 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.requestBilling(null, this);
    }
}
