package app.billing;

import coroutines.ContinuationBase;

import runtime.ValueRef;

/**
 * Continuation of {@link BillingStatusChecker#checkBilling}.
 */
public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int resultState;
    public ValueRef continuation;
    public final BillingStatusChecker owner;

    public ResultContinuation(BillingStatusChecker checker, ContinuationBase completion) {
        super(completion);
        this.owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then re-enters checkBilling with this same continuation.
        result = obj;
        // Sign bit marks the call as resumed
        resultState |= Integer.MIN_VALUE;
        return owner.checkBilling(this);
    }
}
