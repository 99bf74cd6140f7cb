package app.tv.listeners;

import app.appcontrol.AppListViewModel;
import app.appcontrol.ReenableObserversCoroutine;
import app.ui.AppListBinding;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import t3.k;

/**
 * Re-enables observers and switches the list screen from the loading view to the content view.
 */
public final class ShowAppListCoroutine2 extends l3.h implements s3.c_2 {
    public final AppListFragment fragment;

    public ShowAppListCoroutine2(AppListFragment appListFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = appListFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new ShowAppListCoroutine2(this.fragment, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        ShowAppListCoroutine2 showAppListCoroutine2 = (ShowAppListCoroutine2) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        showAppListCoroutine2.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        AppListFragment appListFragment = this.fragment;
        AppListViewModel appListViewModel = appListFragment.viewModel;
        if (appListViewModel == null) {
            k.j("viewModel");
            throw null;
        }
        Q4.e_2 dispatcher = J4.J_2.a;
        // The observer job starts before the views change. It runs separately, so it may finish
        // after them.
        J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new ReenableObserversCoroutine(appListViewModel, null), 3);
        AppListBinding appListBinding = appListFragment.binding;
        if (appListBinding == null) {
            k.j("binding");
            throw null;
        }
        // binding must be set. If it is unset, the coroutine ends with a throw partway, after some
        // views may already have changed.
        appListBinding.loadingView.setVisibility(8);
        AppListBinding appListBinding2 = appListFragment.binding;
        if (appListBinding2 == null) {
            k.j("binding");
            throw null;
        }
        appListBinding2.emptyView.setVisibility(8);
        AppListBinding appListBinding3 = appListFragment.binding;
        if (appListBinding3 == null) {
            k.j("binding");
            throw null;
        }
        appListBinding3.contentView.setVisibility(0);
        AppListBinding appListBinding4 = appListFragment.binding;
        if (appListBinding4 != null) {
            // D-pad down from the list moves focus to this fixed view id.
            appListBinding4.list.setNextFocusDownId(2131361938);
            return f3.n_2.a;
        }
        k.j("binding");
        throw null;
    }
}
