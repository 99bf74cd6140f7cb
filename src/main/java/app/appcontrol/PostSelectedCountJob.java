/*
 * Coroutine body that stores the captured count in the view model's indexLiveData. It uses
 * postValue, which hands the value over to the main thread, so unlike the jobs that use setValue
 * it may be started on any dispatcher.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Posts the number of selected apps to indexLiveData.
 */
public final class PostSelectedCountJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    /**
     * Captured at construction, so a count that changes after this job is built is not reflected.
     */
    public final int selectedCount;

    public PostSelectedCountJob(AppListViewModel viewModel, int selectedCount, Continuation<? super PostSelectedCountJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.selectedCount = selectedCount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PostSelectedCountJob(viewModel, selectedCount, (Continuation<? super PostSelectedCountJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PostSelectedCountJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses postValue, while the other posting jobs use setValue; keep it as it is.
        viewModel.indexLiveData.postValue(new Integer(this.selectedCount));
        return Unit.INSTANCE;
    }
}
