package app.tv.listeners;

import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentContainerView;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import t3.k;

/**
 * Animates the fragment container and places dialogState into it.
 */
public final class ShowFragmentCoroutine extends l3.h implements s3.c_2 {
    public final AppListFragment fragment;

    public ShowFragmentCoroutine(AppListFragment appListFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = appListFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new ShowFragmentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        ShowFragmentCoroutine showFragmentCoroutine = (ShowFragmentCoroutine) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        showFragmentCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        AppListFragment appListFragment = this.fragment;
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        try {
            ((FragmentContainerView) appListFragment.I().findViewById(2131361887)).startAnimation(AnimationUtils.loadAnimation(appListFragment.h(), 2130771997));
            c0.I_2 fragmentManager = appListFragment.I().o();
            fragmentManager.getClass();
            c0.a_2 transaction = new c0.a_2(fragmentManager);
            AppDetailFragment appDetailFragment = appListFragment.dialogState;
            // dialogState must be set before this runs. Any exception in this block is swallowed,
            // and the fragment is then simply not shown.
            k.b(appDetailFragment);
            transaction.h(2131361887, appDetailFragment, null);
            transaction.d(true);
        } catch (Exception unused) {
        }
        return f3.n_2.a;
    }
}
