package app.presets.ui;

import A0.MultiHandler;

import B.BillingViewModel;

import D0.ScreenBinding;

import J0.PackageFilter;
import J0.SortOrder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import R0.AppListAdapter;
import R0.NotifyItemCoroutine;
import R0.RefreshAppsCoroutine;

import T0.AppListViewModel;
import T0.PostIndexJob;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the selection mode, the filter state and the current app list for the screen. adapter must
 * be assigned before any method that refreshes rows is called.
 */
public final class AppSelectionController {
    public AppListAdapter adapter;
    public boolean selectAll;
    public final BillingViewModel owner;
    public final AppListViewModel repository;
    public final ScreenBinding filterState;
    public List appItems;
    public final MultiHandler listener;

    public AppSelectionController(BillingViewModel billingViewModel, AppListViewModel appListViewModel) {
        this.owner = billingViewModel;
        this.repository = appListViewModel;
        ScreenBinding state = new ScreenBinding(9);
        state.value = "";
        state.target = PackageFilter.ALL;
        state.extra = SortOrder.DATE;
        this.filterState = state;
        this.appItems = CollectionsKt.emptyList();
        this.listener = new MultiHandler(24, this);
    }

    /**
     * Clears the flag, refreshes the affected rows and posts the new selected count. When the last
     * selection is cleared, selection mode ends. A SELECTED filter also drops back to ALL, since
     * no item is selected any more.
     */
    public final void deselectApps(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).h = false;
        }
        refreshAdapterItems(list);
        BillingViewModel billingViewModel = this.owner;
        int selectedCount = billingViewModel.getSelectedCount();
        AppListViewModel appListViewModel = this.repository;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostIndexJob(appListViewModel, selectedCount, null));
        if (this.selectAll && billingViewModel.getSelectedCount() == 0) {
            setSelectionMode(false);
            if ((PackageFilter) this.filterState.target == PackageFilter.SELECTED) {
                appListViewModel.applyFilter(PackageFilter.ALL);
            }
        }
    }

    public final void notifyStateChanged() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingTaskWaiter(this, null));
    }

    public final void selectApps(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        // Selection mode is switched on before the flags are set, so the rows refreshed below
        // already show checkboxes.
        if (!this.selectAll) {
            setSelectionMode(true);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).h = true;
        }
        refreshAdapterItems(list);
        int selectedCount = this.owner.getSelectedCount();
        AppListViewModel appListViewModel = this.repository;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostIndexJob(appListViewModel, selectedCount, null));
    }

    public final void setSelectionMode(boolean z) {
        this.selectAll = z;
        AppListAdapter appListAdapter = this.adapter;
        // Throws if adapter was never assigned.
        if (appListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        appListAdapter.checkboxVisible = z;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAppsCoroutine(appListAdapter, null));
        notifyStateChanged();
    }

    /**
     * Items that are not in the adapter's current list (index -1) are skipped. Each item that is
     * present gets its own notify coroutine.
     */
    public final void refreshAdapterItems(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        for (AppItem appItem : (List<AppItem>) list) {
            AppListAdapter appListAdapter = this.adapter;
            if (appListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(appItem, "app");
            int index = appListAdapter.differ.getCurrentList().indexOf(appItem);
            if (index >= 0) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyItemCoroutine(appListAdapter, index, null));
            }
        }
    }
}
