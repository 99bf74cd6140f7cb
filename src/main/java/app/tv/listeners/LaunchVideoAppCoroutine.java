package app.tv.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.util.StringCipher;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import t3.k;

/**
 * Opens a video app for the string resource, trying the first package and then the second; if
 * neither can start, a long toast with a different string resource is shown.
 */
public final class LaunchVideoAppCoroutine extends l3.h implements s3.c_2 {

    public final AppListFragment fragment;

    public LaunchVideoAppCoroutine(AppListFragment fragment, j3.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new LaunchVideoAppCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // Builds a new instance bound to the given continuation and runs its body at once with the
        // unit value.
        return ((LaunchVideoAppCoroutine) a((j3.d_2) continuation, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        f3.n_2 unit = f3.n_2.a;
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // The outer catch also covers the fallback start, so a missing second app, or any other
        // exception, ends in the toast rather than propagating.
        try {
            c0.q_2 fragment = this.fragment;
            Context context = fragment.I();
            String string = fragment.J().getString(2131952116);
            k.d(string, "getString(...)");
            Intent intent = StringCipher.createIntent("com.google.android.youtube.tv", string);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fall back to the second package when the first app is not installed
                context.startActivity(StringCipher.createIntent("com.teamsmart.videomanager.tv", string));
            }
        } catch (Exception e) {
            Toast.makeText(this.fragment.J(), this.fragment.J().getString(2131951790), 1).show();
        }
        return unit;
    }
}
