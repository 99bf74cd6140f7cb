package app.billing.ui;

import android.widget.LinearLayout;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

/**
 * Coroutine step that reveals the progress container.
 */
public final class ShowProgressCoroutine extends l3.h implements s3.c_2 {
    public final BillingActivity activity;

    public ShowProgressCoroutine(BillingActivity activity, j3.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new ShowProgressCoroutine(activity, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Runs the body at once on a new instance with unit as the result.
        ShowProgressCoroutine coroutine = (ShowProgressCoroutine) a((j3.d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    /**
     * The view with this id must be a LinearLayout in the activity's layout, or the cast throws.
     */
    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        ((LinearLayout) activity.findViewById(2131362251)).setVisibility(android.view.View.VISIBLE);
        return f3.n_2.a;
    }
}
