package app.presets.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SecondStepContinuation extends ContinuationImpl {
    public Ref.ObjectRef state;
    public Object result;
    public int flags;
    public final UpdateManager controller;

    public SecondStepContinuation(UpdateManager manager, ContinuationImpl completion) {
        super(completion);
        this.controller = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so requestManifest carries on from the
        // saved state instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return UpdateManager.requestManifest(this.controller, this);
    }
}
