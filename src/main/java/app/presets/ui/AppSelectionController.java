/*
 * Keeps the selection and filter state of the app list and pushes changes to the list adapter.
 * selectApps and deselectApps set each item's selected field and ask the adapter to redraw those
 * rows. They then post the selected count from listHolder to the view model on the main
 * dispatcher. Selection mode turns on with a selection and turns off when deselection leaves none
 * selected. submitAppItems filters, searches and sorts a list into appItems and submits it. The
 * adapter field must be assigned before these run, because every read of it throws while it is
 * unset.
 */
package app.presets.ui;

import app.client.plugins.MultiHandler;

import app.appcontrol.AppListHolder;

import app.appcontrol.FilterState;

import app.billing.ApplicationType;
import app.billing.PackageState;

import app.control.AppComparator;
import app.control.PackageFilter;
import app.control.SortOrder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.billing.ui.AppListAdapter;
import app.billing.ui.NotifyItemCoroutine;
import app.billing.ui.RefreshAppsCoroutine;

import app.appcontrol.AppListViewModel;
import app.appcontrol.PostSelectedCountJob;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AppSelectionController {
    /**
     * Assigned from outside after construction. Each read below checks it and throws the
     * uninitialized property exception if it is still null.
     */
    public AppListAdapter adapter;
    /**
     * True while rows show check boxes. setSelectionMode copies it into adapter.checkboxVisible.
     */
    public boolean selectAll;
    public final AppListHolder listHolder;
    public final AppListViewModel viewModel;
    public final FilterState filterState;
    /**
     * Holds the last filtered and sorted list given to the adapter, and starts empty. Select all
     * in the row menu selects exactly these items.
     */
    public List appItems;
    public final MultiHandler listener;

    public AppSelectionController(AppListHolder holder, AppListViewModel appListViewModel) {
        this.listHolder = holder;
        this.viewModel = appListViewModel;
        FilterState state = new FilterState();
        // Starts with empty search text, the ALL filter and date order, so the first submit keeps
        // every app, sorted by date.
        state.text = "";
        state.filter = PackageFilter.ALL;
        state.sortOrder = SortOrder.DATE;
        this.filterState = state;
        this.appItems = CollectionsKt.emptyList();
        this.listener = new MultiHandler(24, this);
    }

    public final void deselectApps(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).selected = false;
        }
        refreshAdapterItems(list);
        AppListHolder holder = this.listHolder;
        // The count is read after the flags are cleared, so the posted value already reflects this
        // deselection.
        int selectedCount = holder.getSelectedCount();
        AppListViewModel appListViewModel = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostSelectedCountJob(appListViewModel, selectedCount, null));
        // Selection mode ends only once the last selected app is gone. The SELECTED filter then
        // switches back to ALL, because with nothing selected it would match no app.
        if (this.selectAll && holder.getSelectedCount() == 0) {
            setSelectionMode(false);
            if (this.filterState.filter == PackageFilter.SELECTED) {
                appListViewModel.applyFilter(PackageFilter.ALL);
            }
        }
    }

    public final void notifyStateChanged() {
        // Runs ResubmitItemsTask on the IO dispatcher in a new scope, so the caller does not wait
        // for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResubmitItemsTask(this).run(continuation));
    }

    public final void selectApps(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        // Selection mode is entered before the items are marked, so the check boxes are already
        // visible when the rows redraw.
        if (!this.selectAll) {
            setSelectionMode(true);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((AppItem) it.next()).selected = true;
        }
        refreshAdapterItems(list);
        int selectedCount = this.listHolder.getSelectedCount();
        AppListViewModel appListViewModel = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostSelectedCountJob(appListViewModel, selectedCount, null));
    }

    public final void setSelectionMode(boolean enabled) {
        this.selectAll = enabled;
        AppListAdapter appListAdapter = this.adapter;
        if (appListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Check box visibility follows the mode. The full refresh on the main dispatcher redraws
        // every row, and notifyStateChanged then resubmits the items.
        appListAdapter.checkboxVisible = enabled;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAppsCoroutine(appListAdapter, null));
        notifyStateChanged();
    }

    public final void refreshAdapterItems(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        // The adapter is checked inside the loop, so an empty list never touches it.
        for (AppItem appItem : (List<AppItem>) list) {
            AppListAdapter appListAdapter = this.adapter;
            if (appListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(appItem, "app");
            // Rows are found with indexOf in the differ's current list, which compares with
            // AppItem's equals. An item that is filtered out of view gets -1 and is skipped, and
            // only the first equal item is redrawn.
            int index = appListAdapter.differ.getCurrentList().indexOf(appItem);
            if (index >= 0) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyItemCoroutine(appListAdapter, index, null));
            }
        }
    }

    /**
     * Shows the apps of list that pass the filter and the search text, in the sort order, and
     * keeps them as appItems. The search text matches the label or the package name.
     */
    public final void submitAppItems(List list) {
        Intrinsics.checkNotNullParameter(list, "appItems");
        FilterState state = this.filterState;
        String text = state.text;
        ArrayList shown = new ArrayList();
        for (AppItem appItem : (List<AppItem>) list) {
            if (!passesFilter(appItem, state.filter)) {
                continue;
            }
            // Empty text turns the search off. Otherwise the text, used as stored, must appear in
            // the lowercased label or package name. A null label falls back to the package name
            // alone. For example, "tube" keeps an app whose package name contains "tube" even if
            // its label does not.
            if (text.length() > 0) {
                String name = appItem.name;
                boolean nameMatches = name != null && name.toLowerCase(Locale.ROOT).contains(text);
                if (!nameMatches && !appItem.packageName.toLowerCase(Locale.ROOT).contains(text)) {
                    continue;
                }
            }
            shown.add(appItem);
        }
        // AppComparator kinds 0 to 2 are name, date and size, in SortOrder's order.
        Collections.sort(shown, new AppComparator(state.sortOrder.ordinal()));
        // appItems is replaced before the submit, so select all acts on exactly what is shown.
        this.appItems = shown;
        AppListAdapter appListAdapter = this.adapter;
        if (appListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        appListAdapter.submitList(shown);
    }

    /**
     * Each filter tests one field of the item. ALL, and any value without a case, keeps every
     * item.
     */
    private static boolean passesFilter(AppItem appItem, PackageFilter filter) {
        switch (filter) {
            case ENABLED:
                return appItem.packageState == PackageState.ENABLED;
            case DISABLED:
                return appItem.packageState == PackageState.DISABLED;
            case UNINSTALLED:
                return appItem.packageState == PackageState.UNINSTALLED;
            case USER:
                return appItem.appType == ApplicationType.USER;
            case SYSTEM:
                return appItem.appType == ApplicationType.SYSTEM;
            case SELECTED:
                return appItem.selected;
            default:
                return true;
        }
    }
}
