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
public final class PostIndexJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final int position;

    public PostIndexJob(AppListViewModel viewModel, int selectedCount, Continuation<? super PostIndexJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.position = selectedCount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PostIndexJob(viewModel, position, (Continuation<? super PostIndexJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PostIndexJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses postValue, while the other posting jobs use setValue; keep it as it is.
        viewModel.indexLiveData.postValue(new Integer(this.position));
        return Unit.INSTANCE;
    }
}
