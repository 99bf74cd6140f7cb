/*
 * Handles taps in the app list's popup menus, with menuKind choosing the menu: 0 sort, 1 more
 * options, 2 filter, 3 install, and any other value presets. Each branch matches the item id
 * against that menu's resources. It then writes to the fragment's view model, calls into the
 * fragment, or opens a dialog or screen. Sort and filter changes are followed by a coroutine on
 * the fragment's lifecycleScope that scrolls the list back to position 0. Every tap returns true,
 * so the menu counts it as handled even when no id matches.
 */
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

public final class AppListMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Fixed per instance, so it must match the menu the listener is set on. Otherwise item ids
     * fall through every comparison and have no effect.
     */
    public final int menuKind;
    public final AppListFragment fragment;

    public AppListMenuListener(AppListFragment fragment, int menuKind) {
        this.menuKind = menuKind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.menuKind) {
            case 0:
                int sortItemId = item.getItemId();
                AppListFragment sortHost = this.fragment;
                // For example, sort_by_date posts SortOrder.DATE to sortOrder. An id outside the
                // three leaves the order unchanged but still scrolls.
                if (sortItemId == R.id.sort_by_date) {
                    LiveDataHolderViewModel viewModel = sortHost.viewModel;
                    // viewModel is checked each time it is read, and a null one throws
                    // UninitializedPropertyAccessException.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.sortOrder.setValue(SortOrder.DATE);
                } else if (sortItemId == R.id.sort_by_name) {
                    LiveDataHolderViewModel viewModel = sortHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.sortOrder.setValue(SortOrder.NAME);
                } else if (sortItemId == R.id.sort_by_size) {
                    LiveDataHolderViewModel viewModel = sortHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.sortOrder.setValue(SortOrder.SIZE);
                }
                sortHost.getClass();
                // Launched after the order is set, to return the list to position 0. launch
                // returns at once, so the click handler does not wait for the scroll.
                BuildersKt.launch(sortHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.scrollToPositionCoroutine(sortHost, 0, c));
                return true;
            case 1:
                int moreItemId = item.getItemId();
                AppListFragment moreHost = this.fragment;
                if (moreItemId == R.id.menu_reset_screen) {
                    String title = moreHost.getString(R.string.reset_screen_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = moreHost.getString(R.string.reset_screen_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Only builds and shows the dialog here. AppListActionHandler kind 16 is
                    // passed in to act on the dialog's outcome.
                    ConfirmDialog confirmDialog = new ConfirmDialog(title, message, DialogButtons.OkCancel, new AppListActionHandler(moreHost, 16));
                    confirmDialog.show();
                } else if (moreItemId == R.id.menu_auth_info) {
                    moreHost.getClass();
                    AuthInfoFragment authInfoFragment = new AuthInfoFragment();
                    // The new screen gets a back-reference to this fragment before navigateTo
                    // shows it.
                    authInfoFragment.fragment = moreHost;
                    moreHost.navigateTo(authInfoFragment);
                } else if (moreItemId == R.id.menu_app_entry) {
                    AppListViewModel viewModel = moreHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The view model's current package selection is handed to the entry screen
                    // together with the list fragment.
                    PackageSelection packageSelection = viewModel.settings;
                    Intrinsics.checkNotNullParameter(packageSelection, "settings");
                    AppEntryFragment appEntryFragment = new AppEntryFragment();
                    appEntryFragment.setAppList(moreHost);
                    appEntryFragment.setAppEntry(packageSelection);
                    moreHost.navigateTo(appEntryFragment);
                }
                return true;
            case 2:
                int filterItemId = item.getItemId();
                AppListFragment filterHost = this.fragment;
                if (filterItemId == R.id.filter_all) {
                    // resetState takes the chosen PackageFilter; for example, filter_user passes
                    // PackageFilter.USER. Unmatched ids skip resetState but still scroll to the
                    // top.
                    filterHost.resetState(PackageFilter.ALL);
                } else if (filterItemId == R.id.filter_user) {
                    filterHost.resetState(PackageFilter.USER);
                } else if (filterItemId == R.id.filter_system) {
                    filterHost.resetState(PackageFilter.SYSTEM);
                } else if (filterItemId == R.id.filter_enabled) {
                    filterHost.resetState(PackageFilter.ENABLED);
                } else if (filterItemId == R.id.filter_disabled) {
                    filterHost.resetState(PackageFilter.DISABLED);
                } else if (filterItemId == R.id.filter_uninstalled) {
                    filterHost.resetState(PackageFilter.UNINSTALLED);
                } else if (filterItemId == R.id.filter_selected) {
                    filterHost.resetState(PackageFilter.SELECTED);
                }
                filterHost.getClass();
                BuildersKt.launch(filterHost.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ScrollToPositionCoroutineKt.scrollToPositionCoroutine(filterHost, 0, c));
                return true;
            case 3:
                int installItemId = item.getItemId();
                AppListFragment installHost = this.fragment;
                // The first entry goes through the storage permission flow in
                // StoragePermissionRequest kind 1. The second entry posts TRUE to
                // phoneUploadRequest.
                if (installItemId == R.id.menu_install_usb) {
                    installHost.getClass();
                    // The permission flow is handed to SessionState.runOnUiThread with the host
                    // activity, rather than run inline in this handler.
                    SessionState.runOnUiThread(installHost.requireActivity(), new StoragePermissionRequest(installHost, 1));
                } else if (installItemId == R.id.menu_select_all) {
                    LiveDataHolderViewModel viewModel = installHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.phoneUploadRequest.setValue(Boolean.TRUE);
                }
                return true;
            default:
                int presetItemId = item.getItemId();
                AppListFragment presetHost = this.fragment;
                // These only post a PresetAction to actionRequest. Whatever reads actionRequest
                // decides what follows.
                if (presetItemId == R.id.menu_preset_delete) {
                    LiveDataHolderViewModel viewModel = presetHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.actionRequest.setValue(PresetAction.DELETE);
                } else if (presetItemId == R.id.menu_preset_load) {
                    LiveDataHolderViewModel viewModel = presetHost.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.actionRequest.setValue(PresetAction.LOAD);
                }
                return true;
        }
    }
}
