package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

/**
 * If showEmpty is false, the app list initialiser runs in a scope built from O4.n_2.a. Otherwise
 * ConfirmCoroutine runs in the ConnectFragment's lifecycle scope.
 */
public final class RefreshOnStartCoroutine extends l3.h implements s3.c_2 {

    public final AppListFragment fragment;

    public RefreshOnStartCoroutine(AppListFragment fragment, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new RefreshOnStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((RefreshOnStartCoroutine) a((j3.d_2) continuation, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        f3.n_2 unit = f3.n_2.a;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AppListFragment appListFragment = this.fragment;
        if (!appListFragment.showEmpty) {
            Q4.e_2 dispatcher = J4.J_2.a;
            // A new scope is built on every call rather than reusing the fragment's lifecycle
            // scope.
            J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new AppListInitializer(appListFragment, null), 3);
        } else {
            ConnectFragment connectFragment = appListFragment.appRepository;
            // If showEmpty is true and there is no appRepository, nothing is launched.
            if (connectFragment != null) {
                J4.C_2.o(androidx.lifecycle.N_2.e(connectFragment), null, new ConfirmCoroutine(connectFragment, null), 3);
            }
        }
        return unit;
    }
}
