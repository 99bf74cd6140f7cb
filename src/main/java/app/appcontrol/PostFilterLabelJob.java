/*
 * Coroutine body that turns the captured PackageFilter into its display label through
 * ResourceLabels and stores it in the view model's filterLabelLiveData, so observers of that field
 * receive the label of that filter.
 */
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

public final class PostFilterLabelJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final PackageFilter filter;

    public PostFilterLabelJob(AppListViewModel viewModel, PackageFilter filter, Continuation<? super PostFilterLabelJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy keeps the same view model and filter, so each run posts the label of the filter
        // fixed at construction.
        return (Continuation<Unit>) (Continuation<?>) new PostFilterLabelJob(viewModel, filter, (Continuation<? super PostFilterLabelJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PostFilterLabelJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData liveData = viewModel.filterLabelLiveData;
        // setValue requires the main thread. The label is computed anew on each run rather than
        // cached.
        liveData.setValue(ResourceLabels.getFilterLabel(this.filter));
        return Unit.INSTANCE;
    }
}
