/*
 * Handles clicks on the app-list screen's buttons. Five kinds open popup menus whose item clicks
 * go to an AppListMenuListener of a matching kind, and two kinds navigate to another fragment. One
 * kind opens the app options menu, and the default kind starts a console coroutine. Each listener
 * keeps one fragment and one kind for its whole life.
 */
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
 * Popup menus anchor to the clicked view. Each menu maps to its own listener kind: install uses 3,
 * filter 2, sort 0, presets 4 and more 1. Changing one of these numbers sends that menu's item
 * clicks to a different handler.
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
                PopupMenu installMenu = new PopupMenu(this.fragment.getContext(), view);
                installMenu.inflate(R.menu.menu_install);
                installMenu.setOnMenuItemClickListener(new AppListMenuListener(this.fragment, 3));
                installMenu.show();
                break;
            case 1:
                PopupMenu filterMenu = new PopupMenu(this.fragment.getContext(), view);
                filterMenu.inflate(R.menu.menu_filter);
                filterMenu.setOnMenuItemClickListener(new AppListMenuListener(this.fragment, 2));
                filterMenu.show();
                break;
            case 2:
                PopupMenu sortMenu = new PopupMenu(this.fragment.getContext(), view);
                sortMenu.inflate(R.menu.menu_sort);
                sortMenu.setOnMenuItemClickListener(new AppListMenuListener(this.fragment, 0));
                sortMenu.show();
                break;
            case 3:
                Intrinsics.checkNotNull(view);
                // Cases 3 and 7 reject a null view before building the popup, while cases 0 to 2
                // pass the view straight to PopupMenu.
                PopupMenu presetsMenu = new PopupMenu(this.fragment.getContext(), view);
                presetsMenu.inflate(R.menu.menu_presets);
                presetsMenu.setOnMenuItemClickListener(new AppListMenuListener(this.fragment, 4));
                presetsMenu.show();
                break;
            case 4:
                AppListFragment appListFragment = this.fragment;
                // Kind 4 requires an initialized viewModel, which is set as the security-level
                // screen's handler before navigation.
                AppListViewModel viewModel = appListFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SecurityLevelFragment securityLevelFragment = new SecurityLevelFragment();
                securityLevelFragment.setHandler(viewModel);
                appListFragment.navigateTo(securityLevelFragment);
                break;
            case 5:
                this.fragment.getClass();
                // Kind 5 gives the setup screen a direct reference to this fragment before
                // navigating to it.
                SetupFragment2 setupFragment = new SetupFragment2();
                setupFragment.fragment = this.fragment;
                this.fragment.navigateTo(setupFragment);
                break;
            case 6:
                AppListBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kind 6 ignores the clicked view and always anchors the app menu to
                // buttonAppOptions, so the binding must already be set.
                Button btnAppDetailOptions = binding.buttonAppOptions;
                Intrinsics.checkNotNullExpressionValue(btnAppDetailOptions, "btnAppDetailOptions");
                this.fragment.showAppMenu(btnAppDetailOptions);
                break;
            case 7:
                Intrinsics.checkNotNull(view);
                PopupMenu moreMenu = new PopupMenu(this.fragment.getContext(), view);
                moreMenu.inflate(R.menu.menu_more);
                moreMenu.setOnMenuItemClickListener(new AppListMenuListener(this.fragment, 1));
                moreMenu.show();
                break;
            default:
                this.fragment.getClass();
                // Every kind above 7 starts ConsoleButtonCoroutine with this fragment in a new
                // main-thread scope.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsoleButtonCoroutine(this.fragment, null));
                break;
        }
    }
}
