package app.presets.ui;

import G0.ConfirmDialog;

import t3.u_2;

public final class FirstStepContinuation extends l3.c_2 {
    public u_2 state;
    public Object result;
    public int flags;
    public final ConfirmDialog controller;

    public FirstStepContinuation(ConfirmDialog confirmDialog, l3.c_2 completion) {
        super(completion);
        this.controller = confirmDialog;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so firstStep carries on from the
        // saved state instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return ConfirmDialog.firstStep(this.controller, null, this);
    }
}
