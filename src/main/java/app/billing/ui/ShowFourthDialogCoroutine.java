package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

import app.dialog.ConfirmDialog;
import app.util.StringCipher;

/**
 * Coroutine step whose dialog ends the app when OK is pressed.
 */
public final class ShowFourthDialogCoroutine extends l3.h implements s3.c_2 {
    public final BillingActivity activity;
    public final BillingActivity otherActivity;

    public ShowFourthDialogCoroutine(BillingActivity activity, BillingActivity otherActivity, j3.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        // Builds a fresh instance for each start, carrying both activities and the new completion;
        // value is not used.
        return new ShowFourthDialogCoroutine(activity, otherActivity, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Runs the body at once on the new instance with unit as the result.
        ShowFourthDialogCoroutine coroutine = (ShowFourthDialogCoroutine) a((j3.d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    /**
     * Kind 3 falls to the default branch of BillingExitHandler, so OK finishes otherActivity's
     * task and kills the process.
     */
    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);

        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fY 29 tc Gx ld GV fd GV 4d A= ="),
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fY 29 tc Gx ld GV fd Gl 0b GU ="),
                DialogButtons.Ok,
                new BillingExitHandler(otherActivity, 3));
        dialog.show();

        return f3.n_2.a;
    }
}
