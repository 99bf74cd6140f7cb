package app.presets.ui;

import app.client.plugins.MultiHandler;

import app.appcontrol.AppListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that asks the view model held by controller to reload its apps.
 */
public final class RefreshJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MultiHandler controller;

    public RefreshJob(MultiHandler controller, Continuation<? super RefreshJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new RefreshJob(this.controller, (Continuation<? super RefreshJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        RefreshJob job = (RefreshJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((AppListViewModel) this.controller.target).reloadApps();
        return Unit.INSTANCE;
    }
}
