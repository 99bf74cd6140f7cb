package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

import app.dialog.ConfirmDialog;
import app.util.StringCipher;

/**
 * Coroutine step that shows a one-button dialog whose OK opens the license flow on otherActivity.
 */
public final class ShowThirdDialogCoroutine extends l3.h implements s3.c_2 {
    public final BillingActivity activity;
    public final BillingActivity otherActivity;

    public ShowThirdDialogCoroutine(BillingActivity activity, BillingActivity otherActivity, j3.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        // Builds a fresh instance for each start, carrying both activities and the new completion;
        // value is not used.
        return new ShowThirdDialogCoroutine(activity, otherActivity, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Runs the body at once on the new instance with unit as the result.
        ShowThirdDialogCoroutine coroutine = (ShowThirdDialogCoroutine) a((j3.d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    /**
     * Text is decoded with activity, while OK goes to BillingExitHandler kind 2 on otherActivity.
     */
    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);

        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fb Gl jZ W5 zZ V9 le HB pc mV kX 3R le HQ ="),
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fb Gl jZ W5 zZ V9 le HB pc mV kX 3R pd Gx l"),
                DialogButtons.Ok,
                new BillingExitHandler(otherActivity, 2));
        dialog.show();

        return f3.n_2.a;
    }
}
