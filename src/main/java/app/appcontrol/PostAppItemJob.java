package app.appcontrol;

import app.billing.ui.ResourceLabels;
import app.control.PackageFilter;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Posts the label for the given filter state to filterLabelLiveData.
 */
public final class PostAppItemJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final PackageFilter appState;

    public PostAppItemJob(AppListViewModel viewModel, PackageFilter filter, Continuation<? super PostAppItemJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.appState = filter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PostAppItemJob(viewModel, appState, (Continuation<? super PostAppItemJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PostAppItemJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData liveData = viewModel.filterLabelLiveData;
        // The label comes from the filter state passed in, not from the selected app.
        liveData.setValue(ResourceLabels.getFilterLabel(this.appState));
        return Unit.INSTANCE;
    }
}
