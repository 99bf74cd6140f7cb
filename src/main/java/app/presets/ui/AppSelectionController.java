package app.presets.ui;

import A0.MultiHandler;

import B.BillingViewModel;

import D0.ScreenBinding;

import J0.PackageFilter;
import J0.SortOrder;

import J4.C_2;
import J4.J_2;

import R0.AppListAdapter;
import R0.NotifyItemCoroutine;
import R0.RefreshAppsCoroutine;

import T0.AppListViewModel;
import T0.PostIndexJob;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.Iterator;
import java.util.List;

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
        this.appItems = g3.r_2.d;
        this.listener = new MultiHandler(24, this);
    }

    /**
     * Clears the flag, refreshes the affected rows and posts the new selected count. When the last
     * selection is cleared, selection mode ends. A SELECTED filter also drops back to ALL, since
     * no item is selected any more.
     */
    public final void deselectApps(List list) {
        t3.k.e(list, "appItems");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).h = false;
        }
        refreshAdapterItems(list);
        BillingViewModel billingViewModel = this.owner;
        int selectedCount = billingViewModel.getSelectedCount();
        AppListViewModel appListViewModel = this.repository;
        Q4.e_2 dispatcher = J_2.a;
        C_2.o(C_2.b(O4.n_2.a), null, new PostIndexJob(appListViewModel, selectedCount, null), 3);
        if (this.selectAll && billingViewModel.getSelectedCount() == 0) {
            setSelectionMode(false);
            if ((PackageFilter) this.filterState.target == PackageFilter.SELECTED) {
                appListViewModel.applyFilter(PackageFilter.ALL);
            }
        }
    }

    public final void notifyStateChanged() {
        C_2.o(C_2.b(J_2.c), null, new PendingTaskWaiter(this, null), 3);
    }

    public final void selectApps(List list) {
        t3.k.e(list, "appItems");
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
        Q4.e_2 dispatcher = J_2.a;
        C_2.o(C_2.b(O4.n_2.a), null, new PostIndexJob(appListViewModel, selectedCount, null), 3);
    }

    public final void setSelectionMode(boolean z) {
        this.selectAll = z;
        AppListAdapter appListAdapter = this.adapter;
        // Throws if adapter was never assigned.
        if (appListAdapter == null) {
            t3.k.j("adapter");
            throw null;
        }
        appListAdapter.checkboxVisible = z;
        Q4.e_2 dispatcher = J_2.a;
        C_2.o(C_2.b(O4.n_2.a), null, new RefreshAppsCoroutine(appListAdapter, null), 3);
        notifyStateChanged();
    }

    /**
     * Items that are not in the adapter's current list (index -1) are skipped. Each item that is
     * present gets its own notify coroutine.
     */
    public final void refreshAdapterItems(List list) {
        t3.k.e(list, "appItems");
        for (AppItem appItem : (List<AppItem>) list) {
            AppListAdapter appListAdapter = this.adapter;
            if (appListAdapter == null) {
                t3.k.j("adapter");
                throw null;
            }
            t3.k.e(appItem, "app");
            int index = appListAdapter.differ.f.indexOf(appItem);
            if (index >= 0) {
                Q4.e_2 dispatcher = J_2.a;
                C_2.o(C_2.b(O4.n_2.a), null, new NotifyItemCoroutine(appListAdapter, index, null), 3);
            }
        }
    }
}
