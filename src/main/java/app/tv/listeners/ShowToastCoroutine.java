package app.tv.listeners;

import android.widget.Toast;

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;

/**
 * Shows the given message as a toast, using the fragment's J() as the context.
 */
public final class ShowToastCoroutine extends l3.h implements s3.c_2 {

    public final AppListFragment fragment;
    public final String message;

    public ShowToastCoroutine(AppListFragment fragment, String str, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.message = str;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new ShowToastCoroutine(this.fragment, this.message, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((ShowToastCoroutine) a((j3.d_2) continuation, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        f3.n_2 unit = f3.n_2.a;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.fragment.J(), this.message, 1).show();
        return unit;
    }
}
