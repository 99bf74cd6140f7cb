/*
 * Coroutine body whose create copies the view model into a fresh instance, and whose invoke runs
 * that copy's body at once with Unit and no suspension.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets scrollPosition back to 0.
 */
public final class ResetCounterJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListViewModel viewModel;

    public ResetCounterJob(AppListViewModel viewModel, Continuation<? super ResetCounterJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ResetCounterJob(viewModel, (Continuation<? super ResetCounterJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ResetCounterJob job = (ResetCounterJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must run on the main thread, so this job has to be launched on the
        // main dispatcher.
        this.viewModel.scrollPosition.setValue(new Integer(0));
        return Unit.INSTANCE;
    }
}
