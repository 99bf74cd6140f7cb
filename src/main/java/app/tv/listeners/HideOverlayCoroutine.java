package app.tv.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.AppListBinding;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import t3.k;

/**
 * Hides the overlay on the list screen. GONE removes it from layout, so it takes no space and
 * cannot hold focus.
 */
public final class HideOverlayCoroutine extends l3.h implements s3.c_2 {
    public final AppListFragment fragment;

    public HideOverlayCoroutine(AppListFragment appListFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = appListFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new HideOverlayCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        HideOverlayCoroutine hideOverlayCoroutine = (HideOverlayCoroutine) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        hideOverlayCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        AppListBinding appListBinding = this.fragment.binding;
        // With binding unset, nothing is hidden and the call ends with a throw.
        if (appListBinding != null) {
            ((ConstraintLayout) appListBinding.overlayBinding.root).setVisibility(8);
            return f3.n_2.a;
        }
        k.j("binding");
        throw null;
    }
}
