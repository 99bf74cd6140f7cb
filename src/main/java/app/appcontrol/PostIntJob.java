/*
 * Coroutine body that writes the captured position into the view model's positionLiveData and
 * ends.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostIntJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    /**
     * Fixed at construction and copied by create, so every run of this job posts the same value.
     */
    public final int position;

    public PostIntJob(AppListViewModel viewModel, int position, Continuation<? super PostIntJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PostIntJob(viewModel, position, (Continuation<? super PostIntJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds a fresh instance and runs it at once with Unit, the usual entry point of a
        // started coroutine.
        return ((PostIntJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result is a failure. With the Unit passed by invoke it returns
        // normally.
        ResultKt.throwOnFailure(result);
        // This job posts with setValue, while PostSelectedCountJob uses postValue; keep each call as it is.
        viewModel.positionLiveData.setValue(new Integer(this.position));
        return Unit.INSTANCE;
    }
}
