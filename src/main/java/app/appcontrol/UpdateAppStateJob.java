/*
 * Coroutine body that sets a new PackageState on one AppItem and then asks the selection
 * controller to refresh the adapter with a one-item list holding that item. The state is written
 * in place on the item object, so every list holding that object sees the change even before the
 * refresh.
 */
package app.appcontrol;

import app.billing.PackageState;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateAppStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppItem appItem;

    public final PackageState newState;

    public final AppListViewModel viewModel;

    public UpdateAppStateJob(AppItem appItem, PackageState packageState, AppListViewModel viewModel, Continuation<? super UpdateAppStateJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.appItem = appItem;
        this.newState = packageState;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new UpdateAppStateJob(this.appItem, this.newState, this.viewModel, (Continuation<? super UpdateAppStateJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpdateAppStateJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppItem appItem = this.appItem;
        PackageState packageState = this.newState;
        appItem.getClass();
        // A null state throws here before the item is touched, so this job never sets the field to
        // null.
        Intrinsics.checkNotNullParameter(packageState, "<set-?>");
        appItem.packageState = packageState;
        // The refresh comes after the write, so the adapter reads the new state.
        this.viewModel.selectionController.refreshAdapterItems(CollectionsKt.listOf(appItem));
        return Unit.INSTANCE;
    }
}
