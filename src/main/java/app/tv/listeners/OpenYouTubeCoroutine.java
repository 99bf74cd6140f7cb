package app.tv.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import t3.k;

/**
 * Opens a video in the YouTube TV app. If that app is missing, it tries a second package with the
 * same string.
 */
public final class OpenYouTubeCoroutine extends l3.h implements s3.c_2 {
    public final SetupFragment owner;

    public OpenYouTubeCoroutine(SetupFragment setupFragment, j3.d_2 continuation) {
        super(2, continuation);
        this.owner = setupFragment;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj) {
        return new OpenYouTubeCoroutine(this.owner, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        J4.A_2 coroutineScope = (J4.A_2) obj;
        OpenYouTubeCoroutine openYouTubeCoroutine = (OpenYouTubeCoroutine) a((j3.d_2) obj2, coroutineScope);
        f3.n_2 unit = f3.n_2.a;
        openYouTubeCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        SetupFragment setupFragment = this.owner;
        try {
            Context context = setupFragment.I();
            // The string resource is passed unchanged to both intents.
            String string = setupFragment.J().getString(2131952116);
            k.d(string, "getString(...)");
            Intent intent = q1.a_2.U("com.google.android.youtube.tv", string);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                context.startActivity(q1.a_2.U("com.teamsmart.videomanager.tv", string));
            }
        } catch (Exception unused2) {
            // Any other exception, including the second package also missing, shows a long toast.
            // Nothing is rethrown.
            Toast.makeText(setupFragment.J(), setupFragment.J().getString(2131951790), 1).show();
        }
        return f3.n_2.a;
    }
}
