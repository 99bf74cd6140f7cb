/*
 * Holds the suspended state of checkBilling between suspensions. result receives the resumed
 * value, resultState carries flag bits, and continuation is a shared reference slot. On resume,
 * invokeSuspend stores the value and calls checkBilling again with this same object.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

/**
 * Continuation of {@link BillingStatusChecker#checkBilling}.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public Ref.ObjectRef continuation;
    public final BillingStatusChecker owner;

    public ResultContinuation(BillingStatusChecker checker, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks the call as resumed
        resultState |= Integer.MIN_VALUE;
        // Passing this object back, with its sign bit set, hands checkBilling the saved fields.
        return owner.checkBilling(this);
    }
}
