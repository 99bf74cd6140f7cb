package app.tv.listeners;

import android.widget.Toast;

import app.appcontrol.AppListViewModel;
import app.billing.ScreenBinding;
import app.tv.bindings.AppListBinding;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

import java.util.ArrayList;

/**
 * mode selects the action, and the emitted value is never read. Modes 0 to 5 expect an
 * AppListFragment owner, and any other value a TipFragment.
 */
public final class LifecycleActionObserver implements androidx.lifecycle.C_2 {
	public final int mode;
	public final c0.q_2 owner;

	public LifecycleActionObserver(int index, c0.q_2 fragment) {
		this.mode = index;
		this.owner = fragment;
	}

	@Override
	public final void b(Object value) {
		int currentMode = this.mode;
		c0.q_2 fragment = this.owner;
		switch(currentMode) {
			case 0: {
				AppListViewModel viewModel = ((AppListFragment)fragment).viewModel;
				if(viewModel != null) {
					viewModel.refreshState();
					return;
				}
				t3.k.j("viewModel");
				throw null;
			}
			case 1: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Modes 1, 2 and 5 do nothing unless showError is set.
				if(appListFragment.showError) {
					// showEmpty is cleared before the permission request starts.
					appListFragment.showEmpty = false;
					z3.D_2.O(appListFragment.I(), new StoragePermissionRequest(appListFragment, 0));
				}
				return;
			}
			case 2: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				if(appListFragment.showError) {
					AppListBinding binding = appListFragment.binding;
					if(binding == null) {
						t3.k.j("binding");
						throw null;
					}
					appListFragment.showAppMenu(binding.menuButton);
				}
				return;
			}
			case 3: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Collecting starts before the list and top panel become visible (0 is
				// View.VISIBLE). A null binding throws after collecting has already started.
				appListFragment.startCollecting();
				AppListBinding listBinding = appListFragment.binding;
				if(listBinding == null) {
					t3.k.j("binding");
					throw null;
				}
				listBinding.appListView.setVisibility(0);
				AppListBinding panelBinding = appListFragment.binding;
				if(panelBinding == null) {
					t3.k.j("binding");
					throw null;
				}
				panelBinding.topPanel.setVisibility(0);
				return;
			}
			case 4: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Without navigated, a short toast is shown instead of collecting (0 is
				// Toast.LENGTH_SHORT).
				if(appListFragment.navigated) {
					appListFragment.startCollecting();
					return;
				}
				Toast.makeText(appListFragment.J(), appListFragment.l().getString(0x7F1301A8), 0).show();
				return;
			}
			case 5: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				if(appListFragment.showError) {
					J4.C_2.o(appListFragment.lifecycleScope, null, new DialogLauncher(appListFragment, null), 3);
				}
				return;
			}
			default: {
				// Picks a tip with a fixed-seed random and shows it
				TipFragment tipFragment = (TipFragment)fragment;
				ArrayList tips = (ArrayList)new ScreenBinding(tipFragment.J()).secondary;
				w3.e_2 random = com.google.android.gms.internal.play_billing.n0_2.a(7269288012000L);
				// An empty tips list throws here, since no index into it exists.
				String tip = (String)tips.get(random.c(0, tips.size()));
				J4.C_2.o(androidx.lifecycle.N_2.e(tipFragment), null, new SetTextCoroutine(tipFragment, tip, null), 3);
				return;
			}
		}
	}
}
