package app.tv.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.appcontrol.AppListViewModel;
import app.appcontrol.LiveDataHolderViewModel;
import app.appcontrol.PresetAction;
import app.billing.ui.DialogButtons;
import app.control.PackageFilter;
import app.control.PackageSelection;
import app.control.SortOrder;
import app.dialog.ConfirmDialog;
import app.session.SessionState;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.valnono.adbappcontrol.tv.R;

/**
 * One listener serves four popup menus. menuKind picks the item table; any value other than 0 to 3
 * uses the preset table.
 */
public final class AppListMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int menuKind;
    public final AppListFragment fragment;

    public AppListMenuListener(AppListFragment fragment, int menuKind) {
        this.menuKind = menuKind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Item ids are compared with fixed resource ids. An id that matches no entry in its table
        // still returns true, so the click always counts as handled.
        switch (this.menuKind) {
            case 0:
                int itemId = item.getItemId();
                AppListFragment appListFragment = this.fragment;
                // Each sort entry needs the fragment's viewModel to be set. If it is null, the
                // click ends with a throw and sortOrder is left unchanged.
                if (itemId == R.id.sort_by_date) {
                    LiveDataHolderViewModel liveDataHolderViewModel = appListFragment.viewModel;
                    if (liveDataHolderViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel.sortOrder.setValue(SortOrder.DATE);
                } else if (itemId == R.id.sort_by_name) {
                    LiveDataHolderViewModel liveDataHolderViewModel2 = appListFragment.viewModel;
                    if (liveDataHolderViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel2.sortOrder.setValue(SortOrder.NAME);
                } else if (itemId == R.id.sort_by_size) {
                    LiveDataHolderViewModel liveDataHolderViewModel3 = appListFragment.viewModel;
                    if (liveDataHolderViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel3.sortOrder.setValue(SortOrder.SIZE);
                }
                // This runs after every click on this menu, even when no sort entry matched. It
                // passes position 0.
                appListFragment.getClass();
                BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.ScrollToPositionCoroutine(appListFragment, 0, c));
                return true;
            case 1:
                int itemId2 = item.getItemId();
                AppListFragment appListFragment2 = this.fragment;
                // This entry first opens a confirmation with OK and Cancel buttons.
                // AppListActionHandler kind 16 is handed to the dialog.
                if (itemId2 == R.id.menu_reset_screen) {
                    String string = appListFragment2.getString(R.string.reset_screen_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = appListFragment2.getString(R.string.reset_screen_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ConfirmDialog confirmDialog = new ConfirmDialog(string, string2, DialogButtons.OkCancel, new AppListActionHandler(appListFragment2, 16));
                    confirmDialog.show();
                } else if (itemId2 == R.id.menu_auth_info) {
                    appListFragment2.getClass();
                    AuthInfoFragment authInfoFragment = new AuthInfoFragment();
                    // The back reference is set before navigateTo, so the new fragment has it when
                    // it is shown.
                    authInfoFragment.fragment = appListFragment2;
                    appListFragment2.navigateTo(authInfoFragment);
                } else if (itemId2 == R.id.menu_app_entry) {
                    AppListViewModel appListViewModel = appListFragment2.viewModel;
                    if (appListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The settings object itself is handed to the new fragment; no copy is made
                    // here.
                    PackageSelection packageSelection = appListViewModel.settings;
                    Intrinsics.checkNotNullParameter(packageSelection, "settings");
                    AppEntryFragment appEntryFragment = new AppEntryFragment();
                    appEntryFragment.setAppList(appListFragment2);
                    appEntryFragment.setAppEntry(packageSelection);
                    appListFragment2.navigateTo(appEntryFragment);
                }
                return true;
            case 2:
                int itemId3 = item.getItemId();
                AppListFragment appListFragment3 = this.fragment;
                // A new filter choice replaces the previous one. As in the sort menu, position 0
                // is passed afterwards even when no id matched.
                if (itemId3 == R.id.filter_all) {
                    appListFragment3.resetState(PackageFilter.ALL);
                } else if (itemId3 == R.id.filter_user) {
                    appListFragment3.resetState(PackageFilter.USER);
                } else if (itemId3 == R.id.filter_system) {
                    appListFragment3.resetState(PackageFilter.SYSTEM);
                } else if (itemId3 == R.id.filter_enabled) {
                    appListFragment3.resetState(PackageFilter.ENABLED);
                } else if (itemId3 == R.id.filter_disabled) {
                    appListFragment3.resetState(PackageFilter.DISABLED);
                } else if (itemId3 == R.id.filter_uninstalled) {
                    appListFragment3.resetState(PackageFilter.UNINSTALLED);
                } else if (itemId3 == R.id.filter_selected) {
                    appListFragment3.resetState(PackageFilter.SELECTED);
                }
                appListFragment3.getClass();
                BuildersKt.launch(appListFragment3.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.ScrollToPositionCoroutine(appListFragment3, 0, c));
                return true;
            case 3:
                int itemId4 = item.getItemId();
                AppListFragment appListFragment4 = this.fragment;
                // The first entry goes through the storage permission flow in
                // StoragePermissionRequest kind 1. The second entry posts TRUE to
                // selectAllRequest.
                if (itemId4 == R.id.menu_install_usb) {
                    appListFragment4.getClass();
                    SessionState.runOnUiThread(appListFragment4.requireActivity(), new StoragePermissionRequest(appListFragment4, 1));
                } else if (itemId4 == R.id.menu_select_all) {
                    LiveDataHolderViewModel liveDataHolderViewModel4 = appListFragment4.viewModel;
                    if (liveDataHolderViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel4.selectAllRequest.setValue(Boolean.TRUE);
                }
                return true;
            default:
                int itemId5 = item.getItemId();
                AppListFragment appListFragment5 = this.fragment;
                // These entries only post DELETE or LOAD to actionRequest.
                if (itemId5 == R.id.menu_preset_delete) {
                    LiveDataHolderViewModel liveDataHolderViewModel5 = appListFragment5.viewModel;
                    if (liveDataHolderViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel5.actionRequest.setValue(PresetAction.DELETE);
                } else if (itemId5 == R.id.menu_preset_load) {
                    LiveDataHolderViewModel liveDataHolderViewModel6 = appListFragment5.viewModel;
                    if (liveDataHolderViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    liveDataHolderViewModel6.actionRequest.setValue(PresetAction.LOAD);
                }
                return true;
        }
    }
}
