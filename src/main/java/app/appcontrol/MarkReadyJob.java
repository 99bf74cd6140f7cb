/*
 * Coroutine body that sets the view model's readyLiveData to true and finishes. It has no
 * suspension point, so it runs straight through once started.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarkReadyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public MarkReadyJob(AppListViewModel viewModel, Continuation<? super MarkReadyJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new MarkReadyJob(viewModel, (Continuation<? super MarkReadyJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // create copies the captured view model into a fresh instance, and invokeSuspend then runs
        // with Unit as the resumed result.
        return ((MarkReadyJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Under LiveData's rules setValue must run on the main thread, so the caller has to start
        // this job on a main-thread dispatcher.
        viewModel.readyLiveData.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
