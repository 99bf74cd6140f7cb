/*
 * Coroutine body that calls show on the captured ConfirmDialog once per run. create carries the
 * same dialog into the copy, so running the job twice calls show twice on one dialog object.
 */
package app.appcontrol;

import app.dialog.ConfirmDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ConfirmDialog dialog;

    public ShowDialogJob(ConfirmDialog confirmDialog, Continuation<? super ShowDialogJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.dialog = confirmDialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowDialogJob(this.dialog, (Continuation<? super ShowDialogJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowDialogJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The dispatcher is the caller's choice; this job does not switch to the main thread
        // itself.
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
