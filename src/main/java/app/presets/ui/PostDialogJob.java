/*
 * Coroutine body that hands one dialog to the view model's dialogEvents through setValue. The
 * controller's target must be the AppListViewModel, or the cast in the body throws. The body never
 * suspends, so the value is set on whichever dispatcher the job was launched with.
 */
package app.presets.ui;

import app.client.plugins.MultiHandler;

import app.billing.ui.PollController;

import app.appcontrol.AppListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PostDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MultiHandler controller;
    public final PollController dialog;

    public PostDialogJob(MultiHandler controller, PollController dialog, Continuation<? super PostDialogJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies the controller and the dialog into a new instance, and that new instance
        // is the one that runs.
        return (Continuation<Unit>) (Continuation<?>) new PostDialogJob(this.controller, this.dialog, (Continuation<? super PostDialogJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        PostDialogJob job = (PostDialogJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes inside invoke.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel viewModel = (AppListViewModel) this.controller.target;
        PollController dialog = this.dialog;
        // A null dialog throws here before any event is set.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        viewModel.dialogEvents.setValue(dialog);
        return Unit.INSTANCE;
    }
}
