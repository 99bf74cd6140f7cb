/*
 * Handles popup-menu choices for three kinds of owner, chosen by mode. Mode 0 treats owner as a
 * DpiSettingsFragment and posts the item's text as a QuickSet on the app list view model's
 * quickSetAction. Mode 1 treats owner as an AppListViewModel and hands the item to
 * MenuActionHandler in an IO-dispatcher coroutine. Any other mode treats owner as an
 * AppSelectionController and dispatches on the item id. Every branch returns true, so each click
 * counts as handled, even for unknown ids or a missing app list.
 */
package app.tv.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.appcontrol.AppListViewModel;
import app.billing.PackageState;
import app.billing.ui.QuickSet;
import app.appcontrol.ViewModelContext;
import app.presets.ui.AppSelectionController;
import app.ui.actions.MenuActionHandler;
import app.util.StringCipher;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.valnono.adbappcontrol.tv.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	public final int mode;
	/**
	 * Its real type depends on mode. A mismatch throws ClassCastException at the cast in the
	 * matching branch.
	 */
	public final Object owner;

	public MenuItemClickListener(int mode, Object owner) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Object owner = this.owner;
		switch(this.mode) {
			case 0: {
				DpiSettingsFragment settingsFragment = (DpiSettingsFragment)owner;
				AppListFragment appListFragment = settingsFragment.appListFragment;
				if(appListFragment != null) {
					// QuickSet receives the item's toString result as the menu item name, together
					// with the fragment.
					String menuItemName = item.toString();
					Intrinsics.checkNotNullParameter(menuItemName, "menuItemName");
					AppListViewModel viewModel = appListFragment.viewModel;
					if(viewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					viewModel.quickSetAction.setValue(new QuickSet(menuItemName, settingsFragment));
				}
				return true;
			}
			case 1: {
				AppListViewModel viewModel = (AppListViewModel)owner;
				try {
					// The try covers only starting the coroutine. Exceptions thrown later inside
					// handle do not reach this catch.
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MenuActionHandler(item, viewModel).handle(continuation));
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			default: {
				int itemId = item.getItemId();
				AppSelectionController controller = (AppSelectionController)owner;
				switch(itemId) {
					// The disable, enable and uninstall actions differ only in the PackageState
					// posted to packageStateAction: DISABLED, ENABLED or UNINSTALLED.
					case R.id.action_disable: {
						AppListViewModel repository = controller.viewModel;
						PackageState packageState = PackageState.DISABLED;
						repository.packageStateAction.setValue(packageState);
						return true;
					}
					case R.id.action_enable: {
						AppListViewModel repository = controller.viewModel;
						PackageState packageState = PackageState.ENABLED;
						repository.packageStateAction.setValue(packageState);
						return true;
					}
					case R.id.action_save_preset: {
						// Builds the export text from the filter name, the selected count and today's date
						AppListViewModel viewModel = controller.viewModel;
						String filterName = viewModel.filterLabel;
						ArrayList selectedApps = viewModel.getSelectedApps();
						ViewModelContext holder = viewModel.contextHolder;
						holder.getClass();
						Intrinsics.checkNotNullParameter(filterName, "currentFilterName");
						Context context = (Context)holder.context;
						AppListViewModel target = (AppListViewModel)holder.viewModel;
						CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
						int size = selectedApps.size();
						// Locale.US keeps the digits and separators fixed regardless of the device
						// locale.
						String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
						Intrinsics.checkNotNullExpressionValue(date, "format(...)");
						// The arguments, in order, are the filter name, the selected count as text
						// and the date. For example, 5 selected apps gives "5" as the second
						// argument.
						String text = StringCipher.formatString(context, R.string.preset_summary, new String[]{filterName, String.valueOf(size), date});
						// The summary goes to the view model held by contextHolder, which is read
						// separately from the controller's viewModel.
						target.messageEvent.setValue(text);
						return true;
					}
					case R.id.action_uninstall: {
						AppListViewModel repository = controller.viewModel;
						PackageState packageState = PackageState.UNINSTALLED;
						repository.packageStateAction.setValue(packageState);
						return true;
					}
					case R.id.action_deselect_all: {
						// Every item in appItems is deselected first, then notifyStateChanged
						// publishes the new state.
						controller.deselectApps(controller.appItems);
						controller.notifyStateChanged();
						return true;
					}
					default: {
						// Unknown ids still report the click as handled.
						return true;
					}
				}
			}
		}
	}
}
