/*
 * Adapts a bound function reference to a no-argument Kotlin function whose invoke runs one action
 * chosen by kind and then returns Unit.
 */
package app.control;

import app.billing.ui.BillingDialogHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kind selects the call. Values 0 to 4 call BillingDialogHelper.activationProcessFinishedWithFail
 * and any other value calls Runnable.run on the receiver.
 */
public final class ActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once in the constructor and read on every invoke call. The receiver must match it: a
     * BillingDialogHelper for 0 to 4 and a Runnable otherwise, or the cast throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke casts.
     */
    public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // For example, kind 3 calls activationProcessFinishedWithFail, while kind 9 reaches
        // default and runs the Runnable.
        switch (this.kind) {
            case 0:
                ((BillingDialogHelper) this.receiver).activationProcessFinishedWithFail();
                return Unit.INSTANCE;
            case 1:
                ((BillingDialogHelper) this.receiver).activationProcessFinishedWithFail();
                return Unit.INSTANCE;
            case 2:
                ((BillingDialogHelper) this.receiver).activationProcessFinishedWithFail();
                return Unit.INSTANCE;
            case 3:
                ((BillingDialogHelper) this.receiver).activationProcessFinishedWithFail();
                return Unit.INSTANCE;
            case 4:
                ((BillingDialogHelper) this.receiver).activationProcessFinishedWithFail();
                return Unit.INSTANCE;
            case 5:
                ((Runnable) this.receiver).run();
                return Unit.INSTANCE;
            default:
                ((Runnable) this.receiver).run();
                return Unit.INSTANCE;
        }
    }
}
