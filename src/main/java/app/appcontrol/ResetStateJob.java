/*
 * Coroutine body that clears the view model's last filter and then applies the captured
 * PackageFilter. create copies both fields into a fresh instance, and invoke runs that copy's body
 * at once.
 */
package app.appcontrol;

import app.control.PackageFilter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppListViewModel viewModel;
    public final PackageFilter state;

    public ResetStateJob(AppListViewModel viewModel, PackageFilter state, Continuation<? super ResetStateJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ResetStateJob(viewModel, state, (Continuation<? super ResetStateJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ResetStateJob job = (ResetStateJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel vm = viewModel;
        // lastFilter is set to null before applyFilter runs with the captured state. setValue
        // needs the main thread.
        vm.lastFilter.setValue(null);
        vm.applyFilter(state);
        return Unit.INSTANCE;
    }
}
