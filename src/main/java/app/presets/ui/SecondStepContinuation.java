package app.presets.ui;

import G0.ConfirmDialog;

import t3.u_2;

public final class SecondStepContinuation extends l3.c_2 {
    public u_2 state;
    public Object result;
    public int flags;
    public final ConfirmDialog controller;

    public SecondStepContinuation(ConfirmDialog confirmDialog, l3.c_2 completion) {
        super(completion);
        this.controller = confirmDialog;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so secondStep carries on from the
        // saved state instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return ConfirmDialog.secondStep(this.controller, this);
    }
}
