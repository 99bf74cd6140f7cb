/*
 * Coroutine body that passes the captured app item to the view model's AdbAppManager through its u
 * method and returns. It holds no state beyond the view model and the item, and create copies both
 * into the new instance.
 */
package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UninstallAppJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final AppItem appItem;

    public UninstallAppJob(AppListViewModel viewModel, AppItem appItem, Continuation<? super UninstallAppJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.appItem = appItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new UninstallAppJob(viewModel, appItem, (Continuation<? super UninstallAppJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UninstallAppJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read from the view model at run time, not captured at construction.
        AdbAppManager adbAppManager = viewModel.appManager;
        AppItem appItem = this.appItem;
        // getClass forces a NullPointerException here when appManager is null, before u is called.
        adbAppManager.getClass();
        adbAppManager.u(appItem);
        return Unit.INSTANCE;
    }
}
