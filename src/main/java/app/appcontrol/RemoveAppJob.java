/*
 * Coroutine body that drops one app from the view model's item list and from the list the adapter
 * shows. The adapter's list is not edited in place; a copy without the item is submitted, and only
 * when the item is present. A missing adapter ends the job with an uninitialized-property
 * exception after the item has already left the holder's list.
 */
package app.appcontrol;

import app.billing.ui.AppListAdapter;
import app.presets.ui.AppSelectionController;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import androidx.recyclerview.widget.AsyncListDiffer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class RemoveAppJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AppListViewModel viewModel;

    public final AppItem appItem;

    public RemoveAppJob(AppListViewModel viewModel, AppItem appItem, Continuation<? super RemoveAppJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.viewModel = viewModel;
        this.appItem = appItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new RemoveAppJob(viewModel, appItem, (Continuation<? super RemoveAppJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RemoveAppJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppListViewModel appListViewModel = viewModel;
        AppItem appItem = this.appItem;
        ((ArrayList) appListViewModel.appListHolder.items).remove(appItem);
        AppSelectionController selectionController = appListViewModel.selectionController;
        AppListAdapter adapter = selectionController.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        AsyncListDiffer differ = adapter.differ;
        // indexOf gives -1 when the item is not shown, for example when an earlier run already
        // removed it, and then no list is submitted and no diff runs.
        if (differ.getCurrentList().indexOf(appItem) >= 0) {
            List currentList = differ.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            // The differ's current list is read-only, so the removal works on a copy, which then
            // becomes the submitted list.
            ArrayList remaining = new ArrayList<>(currentList);
            remaining.remove(appItem);
            adapter.submitList(remaining);
        }
        return Unit.INSTANCE;
    }
}
