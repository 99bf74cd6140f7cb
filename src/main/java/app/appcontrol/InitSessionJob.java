/*
 * Coroutine body that resets the app list for a new session and then starts loading it. It
 * deselects every item in appItems, notifies listeners and leaves selection mode. It then installs
 * on the host a failure callback and a success callback that share one flag. Last, it launches the
 * list load on the IO dispatcher with the view model and the host. Both callbacks are in place
 * before the load is launched.
 */
package app.appcontrol;

import app.presets.ui.AppSelectionController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InitSessionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final AppListHost host;

    public InitSessionJob(AppListViewModel viewModel, AppListHost appListHost, Continuation<? super InitSessionJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.host = appListHost;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new InitSessionJob(viewModel, host, (Continuation<? super InitSessionJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((InitSessionJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new flag for each session, shared by both DialogAction callbacks below, so a failure
        // dialog shown in an earlier session does not block this session's startup.
        Ref.BooleanRef dialogShown = new Ref.BooleanRef();
        AppListViewModel appListViewModel = viewModel;
        AppSelectionController selectionController = appListViewModel.selectionController;
        // The deselection runs before the state notification, so listeners see the cleared
        // selection when they are told about the change.
        selectionController.deselectApps(selectionController.appItems);
        selectionController.notifyStateChanged();
        selectionController.setSelectionMode(false);
        AppListHost appListHost = this.host;
        appListHost.onListFailed = new DialogAction(dialogShown, appListViewModel, 0);
        appListHost.onListLoaded = new DialogAction(dialogShown, appListViewModel, 1);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoadAppListJobKt.loadAppListJob(appListViewModel, appListHost, c));
        return Unit.INSTANCE;
    }
}
