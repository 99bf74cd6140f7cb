/*
 * Observer that reacts to LiveData changes for an AppListViewModel, with kind choosing the branch.
 * Most branches just call confirmAction. The others start the state change for the selected apps
 * on the IO dispatcher, update the selection count, apply a new sort order, or build the preset
 * list for loading or deleting. The preset branch reads the app's files directory, keeps only
 * names marked "[PRESET]", and sends them to the matching LiveData.
 */
package app.appcontrol;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.billing.PackageState;
import app.billing.ui.AppListAdapter;
import app.billing.ui.QuickSet;
import app.billing.ui.ResourceLabels;
import app.control.AppComparator;
import app.control.SortOrder;
import app.presets.ui.AppSelectionController;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;

public final class MainObserver implements Observer {
    /**
     * Sets the expected value type: 0 and the default take PackageState, 1 and 2 take AppItem, 3
     * QuickSet, 4 and 7 SortOrder, 5 and 6 Boolean, 8 and 9 PresetAction.
     */
    public final int kind;
    public final AppListViewModel viewModel;

    public MainObserver(AppListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Iterable presetFileNames = null;
        AppListViewModel vm = viewModel;
        switch (this.kind) {
            case 0:
                PackageState packageState = (PackageState) value;
                Intrinsics.checkNotNullParameter(packageState, "it");
                // The list returned by getSelectedApps is filtered again on each item's selected
                // flag, so only flagged items reach the coroutine.
                ArrayList<AppItem> allApps = vm.getSelectedApps();
                ArrayList<AppItem> selectedApps = new ArrayList<>();
                for (AppItem app : allApps) {
                    if (app.selected) {
                        selectedApps.add(app);
                    }
                }
                // With no flagged items nothing is launched; otherwise the change to packageState
                // runs on the IO dispatcher, and onChanged returns without waiting.
                if (!selectedApps.isEmpty()) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ApplyChangesCoroutineKt.applyChangesCoroutine(vm, selectedApps, packageState, c));
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((AppItem) value, "it");
                vm.confirmAction();
                break;
            case 2:
                AppItem appItem = (AppItem) value;
                Intrinsics.checkNotNullParameter(appItem, "it");
                vm.busyLiveData.setValue(Boolean.TRUE);
                // The count is read before setItemSelected runs, so it reflects the state from
                // before this item is marked. It is sent with postValue, which delivers it later
                // on the main thread.
                Integer selectedCount = vm.appListHolder.getSelectedCount();
                vm.selectedCount.postValue(selectedCount);
                vm.setItemSelected(appItem, true);
                break;
            case 3:
                Intrinsics.checkNotNullParameter((QuickSet) value, "it");
                vm.confirmAction();
                break;
            case 4:
                Intrinsics.checkNotNullParameter((SortOrder) value, "it");
                vm.confirmAction();
                break;
            case 5:
                ((Boolean) value).getClass();
                vm.showConfirmation(null);
                break;
            case 6:
                ((Boolean) value).booleanValue();
                // phoneUploadAllowed becomes TRUE whatever Boolean arrived.
                vm.phoneUploadAllowed.setValue(Boolean.TRUE);
                break;
            case 7:
                SortOrder sortOrder = (SortOrder) value;
                Intrinsics.checkNotNullParameter(sortOrder, "it");
                String modeLabel = ResourceLabels.getModeLabel(sortOrder);
                vm.modeLabelLiveData.setValue(modeLabel);
                AppSelectionController selectionController = vm.selectionController;
                AppListAdapter adapter = selectionController.adapter;
                // adapter is lateinit-style; reading it before it is set throws an
                // UninitializedPropertyAccessException naming "adapter".
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The focused item is cleared before the new sort order is stored and
                // notifyStateChanged runs.
                adapter.focusedItem = null;
                FilterState filterState = selectionController.filterState;
                filterState.sortOrder = sortOrder;
                selectionController.notifyStateChanged();
                break;
            case 8:
                Intrinsics.checkNotNullParameter((PresetAction) value, "it");
                vm.confirmAction();
                break;
            case 9:
                PresetAction action = (PresetAction) value;
                Intrinsics.checkNotNullParameter(action, "it");
                ViewModelContext contextHolder = vm.contextHolder;
                Context context = contextHolder.context;
                // The preset lists go to the view model held by contextHolder, not directly to vm.
                AppListViewModel viewModel = contextHolder.viewModel;
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                // listFiles returns null if the directory cannot be listed; that case falls
                // through to an empty list below.
                File[] files = context.getFilesDir().listFiles();
                if (files != null && files.length > 1) {
                    // Files are sorted with AppComparator(3) before filtering, so presets keep
                    // that order. A single file needs no sort.
                    ArraysKt.sortWith(files, new AppComparator(3));
                }
                if (files != null) {
                    ArrayList<String> fileNames = new ArrayList<>(files.length);
                    for (File file : files) {
                        fileNames.add(file.getName());
                    }
                    presetFileNames = fileNames;
                }
                if (presetFileNames == null) {
                    presetFileNames = CollectionsKt.emptyList();
                }
                // Only files carrying the "[PRESET]" marker are presets; the marker is stripped for display
                ArrayList<String> presets = new ArrayList<>();
                for (String fileName : (Iterable<String>) presetFileNames) {
                    // The prefix test is case-sensitive. replace removes every "[PRESET]" in the
                    // name, so "[PRESET]Living room" is shown as "Living room".
                    if (StringsKt.startsWith(fileName, "[PRESET]", false)) {
                        presets.add(StringsKt.replace(fileName, "[PRESET]", "", false));
                    }
                }
                // Ordinal 0 (LOAD) fills loadPresets and 1 (DELETE) fills deletePresets; any other
                // ordinal throws NoWhenBranchMatchedException.
                int actionIndex = action.ordinal();
                if (actionIndex != 0) {
                    if (actionIndex == 1) {
                        viewModel.deletePresets.setValue(presets);
                        break;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    viewModel.loadPresets.setValue(presets);
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter((PackageState) value, "it");
                vm.confirmAction();
                break;
        }
    }
}
