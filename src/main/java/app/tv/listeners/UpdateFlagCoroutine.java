package app.tv.listeners;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

/**
 * Applies the flag as the main activity's dark theme: true turns it on and false turns it off.
 */
public final class UpdateFlagCoroutine extends l3.h implements s3.c_2 {

    public final Boolean enabled;
    public final AppListFragment fragment;

    public UpdateFlagCoroutine(Boolean bool, AppListFragment fragment, j3.d_2 continuation) {
        super(2, continuation);
        this.enabled = bool;
        this.fragment = fragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new UpdateFlagCoroutine(this.enabled, this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((UpdateFlagCoroutine) a((j3.d_2) continuation, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        f3.n_2 unit = f3.n_2.a;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        Boolean bool = this.enabled;
        AppListFragment appListFragment = this.fragment;
        // A null flag throws NullPointerException on unboxing before any theme change.
        if (!bool.booleanValue()) {
            appListFragment.getMainActivity().setDarkTheme(false);
        } else {
            appListFragment.getMainActivity().setDarkTheme(true);
        }
        return unit;
    }
}
