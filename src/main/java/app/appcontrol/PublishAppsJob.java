/*
 * Coroutine body that first asks the view model to reload its apps and then publishes the captured
 * list to appsLiveData. One such list is the APK names that ScanStorageJob finds.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class PublishAppsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    /**
     * Declared as Object but set from a List in the constructor, and cast back to List in create
     * and invokeSuspend.
     */
    public final Object apps;

    public PublishAppsJob(AppListViewModel viewModel, List apps, Continuation<? super PublishAppsJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.apps = apps;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new PublishAppsJob(viewModel, (List) apps, (Continuation<? super PublishAppsJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PublishAppsJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel appListViewModel = viewModel;
        appListViewModel.reloadApps();
        // Set only after reloadApps returns. It runs on the main thread, as setValue requires.
        appListViewModel.appsLiveData.setValue((List) this.apps);
        return Unit.INSTANCE;
    }
}
