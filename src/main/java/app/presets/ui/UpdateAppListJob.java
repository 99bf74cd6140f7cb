/*
 * Coroutine body that adds one app to the selection through the view model's selection controller.
 * It then posts the new selected count and redraws that app's row. PresetLoadJob launches one of
 * these for each app it restores.
 */
package app.presets.ui;

import app.appcontrol.ViewModelContext;

import app.appcontrol.AppListViewModel;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class UpdateAppListJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ViewModelContext holder;
    public final AppItem item;

    public UpdateAppListJob(ViewModelContext holder, AppItem item, Continuation<? super UpdateAppListJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new UpdateAppListJob(this.holder, this.item, (Continuation<? super UpdateAppListJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        UpdateAppListJob job = (UpdateAppListJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel appListViewModel = this.holder.viewModel;
        AppItem appItem = this.item;
        Intrinsics.checkNotNullParameter(appItem, "item");
        // selectApps takes a list, so the item is wrapped in a one-item list. That call turns on
        // selection mode if it is off, sets selected, redraws the row and posts the count on the
        // main dispatcher.
        List toSelect = CollectionsKt.listOf(appItem);
        appListViewModel.selectionController.selectApps(toSelect);
        Integer count = appListViewModel.appListHolder.getSelectedCount();
        // The count is read again after selectApps and posted to countLive, so the value there
        // matches the new selection.
        appListViewModel.countLive.postValue(count);
        List toRefresh = CollectionsKt.listOf(appItem);
        // The row refresh is requested a second time, which launches another NotifyItemCoroutine
        // for the same index if the item is shown.
        appListViewModel.selectionController.refreshAdapterItems(toRefresh);
        return Unit.INSTANCE;
    }
}
