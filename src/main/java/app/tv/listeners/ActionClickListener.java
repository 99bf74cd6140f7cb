/*
 * Handles clicks on the display-settings screen, with mode choosing the action. Mode 0 reads the
 * inputs from the owning DpiSettingsFragment and starts applying them through the app list's view
 * model. Mode 1 reads the inputs and asks that view model to revert the display settings. Any
 * other mode opens a quick-set popup menu anchored on the clicked view. Both view-model paths do
 * nothing when the fragment has no appListFragment, and they throw if that fragment's viewModel is
 * not yet set.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.PopupMenu;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ApplyDisplaySettingsCoroutineKt;
import app.billing.ui.ScreenSettings;
import app.billing.ui.ResourceLabels;
import app.client.plugins.MultiHandler;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.valnono.adbappcontrol.tv.R;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction. Only 0 and 1 have their own branch; every other value falls through
	 * to the popup menu.
	 */
	public final int mode;
	public final DpiSettingsFragment owner;

	public ActionClickListener(DpiSettingsFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch(this.mode) {
			case 0: {
				DpiSettingsFragment settingsFragment = this.owner;
				// The inputs are read before the appListFragment check, so they are read even when
				// there is no list. checkNotNull below throws if readInputs returned null.
				ScreenSettings dpiInputs = settingsFragment.readInputs();
				AppListFragment appListFragment = settingsFragment.appListFragment;
				if(appListFragment != null) {
					Intrinsics.checkNotNull(dpiInputs);
					AppListViewModel viewModel = appListFragment.viewModel;
					if(viewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					// Order: reload apps, post the notice, then launch applyDisplaySettingsCoroutine with the
					// inputs read above.
					viewModel.reloadApps();
					String message = ResourceLabels.string(R.string.msg_applying_settings);
					MultiHandler.startPollWithDefaults(viewModel.notifier, message, null, 6);
					// The coroutine runs in a new main-dispatcher scope of its own and captures
					// the viewModel and dpiInputs from this click.
					BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyDisplaySettingsCoroutineKt.applyDisplaySettingsCoroutine(viewModel, dpiInputs, continuation));
				}
				return;
			}
			case 1: {
				DpiSettingsFragment settingsFragment = this.owner;
				settingsFragment.readInputs();
				AppListFragment appListFragment = settingsFragment.appListFragment;
				if(appListFragment != null) {
					AppListViewModel viewModel = appListFragment.viewModel;
					if(viewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					viewModel.revertDisplaySettings();
				}
				return;
			}
			default: {
				Intrinsics.checkNotNull(view);
				DpiSettingsFragment settingsFragment = this.owner;
				PopupMenu popupMenu = new PopupMenu(settingsFragment.getContext(), view);
				popupMenu.inflate(R.menu.menu_quick_set_dpi);
				// Menu choices go to MenuItemClickListener mode 0 with this same fragment as
				// owner.
				popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, settingsFragment));
				popupMenu.show();
				return;
			}
		}
	}
}
