package app.control;

import app.billing.BillingViewModel;

import l3.c_2;

import t3.u_2;

public final class AppSuspendContinuation extends c_2 {
    public u_2 delegate;
    public Object value;
    public int state;
    public final BillingViewModel owner;

    public AppSuspendContinuation(BillingViewModel billingViewModel, c_2 continuation) {
        super(continuation);
        this.owner = billingViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this call as a resumption, so requestBilling continues from
        // its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.requestBilling(null, this);
    }
}
