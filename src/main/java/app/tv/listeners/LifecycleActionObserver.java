/*
 * LiveData observer whose mode decides what a change does to its fragment; the changed value is
 * never read. Modes 0 to 5 cast owner to AppListFragment. Mode 0 calls refreshState, 1 posts a
 * StoragePermissionRequest to the UI thread, 2 opens the app menu, 3 starts collecting and shows
 * the list, 4 collects or shows a short toast, and 5 launches OpenProgressScreenCoroutine. Any
 * other mode treats owner as a TipFragment and shows one random tip. If a mode is paired with the
 * wrong fragment type, the first change fails with ClassCastException.
 */
package app.tv.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.appcontrol.AppListViewModel;
import app.billing.TipSource;
import app.session.SessionState;
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.valnono.adbappcontrol.tv.R;

public final class LifecycleActionObserver implements Observer {
	public final int mode;
	/**
	 * Held as a plain Fragment; each branch casts it to the type its mode needs.
	 */
	public final Fragment owner;

	public LifecycleActionObserver(int mode, Fragment fragment) {
		this.mode = mode;
		this.owner = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		int currentMode = this.mode;
		Fragment fragment = this.owner;
		switch(currentMode) {
			case 0: {
				AppListViewModel viewModel = ((AppListFragment)fragment).viewModel;
				if(viewModel != null) {
					viewModel.refreshState();
					return;
				}
				// Reached only when viewModel is unset, so a change that arrives before the view
				// model is assigned throws.
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			case 1: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Modes 1, 2 and 5 do nothing unless acceptsEvents is set.
				if(appListFragment.acceptsEvents) {
					// consoleOpen is cleared before the permission request starts.
					appListFragment.consoleOpen = false;
					SessionState.runOnUiThread(appListFragment.requireActivity(), new StoragePermissionRequest(appListFragment, 0));
				}
				return;
			}
			case 2: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				if(appListFragment.acceptsEvents) {
					AppListBinding binding = appListFragment.binding;
					if(binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// The options button from binding is passed in. An unset binding throws here
					// even when acceptsEvents is true.
					appListFragment.showAppMenu(binding.buttonAppOptions);
				}
				return;
			}
			case 3: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Collecting starts before the list and top panel become visible. A null binding
				// throws after collecting has already started.
				appListFragment.startCollecting();
				AppListBinding listBinding = appListFragment.binding;
				if(listBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				listBinding.recyclerView.setVisibility(View.VISIBLE);
				AppListBinding panelBinding = appListFragment.binding;
				if(panelBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				panelBinding.buttonsContainer.setVisibility(View.VISIBLE);
				return;
			}
			case 4: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				// Without navigated, a short toast is shown instead of collecting.
				if(appListFragment.navigated) {
					appListFragment.startCollecting();
					return;
				}
				Toast.makeText(appListFragment.requireContext(), appListFragment.getResources().getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show();
				return;
			}
			case 5: {
				AppListFragment appListFragment = (AppListFragment)fragment;
				if(appListFragment.acceptsEvents) {
					// acceptsEvents is checked only at the moment of the change. The coroutine
					// body is built with a null continuation, and launch then starts it.
					BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenProgressScreenCoroutine(appListFragment, null));
				}
				return;
			}
			default: {
				// Picks a random tip and shows it
				TipFragment tipFragment = (TipFragment)fragment;
				// The tip list is loaded anew from the fragment's context on every change.
				ArrayList tips = (ArrayList)new TipSource(tipFragment.requireContext()).tips;
				Random random = Random.Default;
				// nextInt(0, size) picks an index from 0 to size minus 1, so with 3 tips the index
				// is 0, 1 or 2. An empty list makes nextInt throw, because the upper bound must
				// exceed the lower bound.
				String tip = (String)tips.get(random.nextInt(0, tips.size()));
				// The chosen tip is handed to setTipText inside the tip fragment's lifecycle
				// scope.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tipFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SetTextCoroutineKt.setTipText(tipFragment, tip, c));
				return;
			}
		}
	}
}
