package app.tv.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import app.appcontrol.AppListViewModel;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.valnono.adbappcontrol.tv.ui.binding.AppListBinding;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import com.valnono.adbappcontrol.tv.R;

/**
 * Each kind picks one click action on the fragment. Kinds 0 to 3 and 7 open a popup anchored at
 * the clicked view.
 */
public final class AppListClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener runs.
    public final int kind;
    public final AppListFragment fragment;

    public AppListClickListener(AppListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Each menu resource is paired with one AppListMenuListener kind: click 0 uses 3,
                // 1 uses 2, 2 uses 0, 3 uses 4, 7 uses 1. Changing one side alone sends menu items
                // to the wrong listener branch.
                PopupMenu popupMenu = new PopupMenu(((AppListFragment) this.fragment).getContext(), view);
                popupMenu.inflate(R.menu.menu_install);
                popupMenu.setOnMenuItemClickListener(new AppListMenuListener((AppListFragment) this.fragment, 3));
                popupMenu.show();
                break;
            case 1:
                PopupMenu popupMenu2 = new PopupMenu(((AppListFragment) this.fragment).getContext(), view);
                popupMenu2.inflate(R.menu.menu_filter);
                popupMenu2.setOnMenuItemClickListener(new AppListMenuListener((AppListFragment) this.fragment, 2));
                popupMenu2.show();
                break;
            case 2:
                PopupMenu popupMenu3 = new PopupMenu(((AppListFragment) this.fragment).getContext(), view);
                popupMenu3.inflate(R.menu.menu_sort);
                popupMenu3.setOnMenuItemClickListener(new AppListMenuListener((AppListFragment) this.fragment, 0));
                popupMenu3.show();
                break;
            case 3:
                // A null view fails here, before it is used as the popup anchor.
                Intrinsics.checkNotNull(view);
                ((AppListFragment) this.fragment).getClass();
                PopupMenu popupMenu4 = new PopupMenu(((AppListFragment) this.fragment).getContext(), view);
                popupMenu4.inflate(R.menu.menu_presets);
                popupMenu4.setOnMenuItemClickListener(new AppListMenuListener((AppListFragment) this.fragment, 4));
                popupMenu4.show();
                break;
            case 4:
                AppListFragment appListFragment = (AppListFragment) this.fragment;
                AppListViewModel viewModel = appListFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SecurityLevelFragment securityLevelFragment = new SecurityLevelFragment();
                // The view model is handed over as the new fragment's handler before navigation.
                securityLevelFragment.setHandler(viewModel);
                appListFragment.navigateTo(securityLevelFragment);
                break;
            case 5:
                ((AppListFragment) this.fragment).getClass();
                SetupFragment2 setupFragment2 = new SetupFragment2();
                setupFragment2.fragment = (AppListFragment) this.fragment;
                ((AppListFragment) this.fragment).navigateTo(setupFragment2);
                break;
            case 6:
                AppListBinding appListBinding = ((AppListFragment) this.fragment).binding;
                if (appListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The menu is anchored at btnAppDetailOptions from the binding, not at the clicked
                // view, so it opens in the same place whichever view triggered it.
                Button btnAppDetailOptions = appListBinding.buttonAppInfo;
                Intrinsics.checkNotNullExpressionValue(btnAppDetailOptions, "btnAppDetailOptions");
                ((AppListFragment) this.fragment).showAppMenu(btnAppDetailOptions);
                break;
            case 7:
                Intrinsics.checkNotNull(view);
                ((AppListFragment) this.fragment).getClass();
                PopupMenu popupMenu5 = new PopupMenu(((AppListFragment) this.fragment).getContext(), view);
                popupMenu5.inflate(R.menu.menu_more);
                popupMenu5.setOnMenuItemClickListener(new AppListMenuListener((AppListFragment) this.fragment, 1));
                popupMenu5.show();
                break;
            // Handles every kind outside 0 to 7, starting the refresh on the main dispatcher.
            default:
                ((AppListFragment) this.fragment).getClass();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshOnStartCoroutine((AppListFragment) this.fragment, null));
                break;
        }
    }
}
