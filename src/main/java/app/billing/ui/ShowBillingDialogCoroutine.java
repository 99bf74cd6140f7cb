package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

import app.client.plugins.ClientPluginInstaller;
import app.dialog.ConfirmDialog;
import app.util.StringCipher;

/**
 * Coroutine step that shows a one-button dialog on the billing activity.
 */
public final class ShowBillingDialogCoroutine extends l3.h implements s3.c_2 {
    public final BillingActivity activity;

    public ShowBillingDialogCoroutine(BillingActivity activity, j3.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        // Builds a fresh instance for each start with the new completion; value is not used.
        return new ShowBillingDialogCoroutine(activity, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Runs the body at once on the new instance with unit as the result.
        ShowBillingDialogCoroutine coroutine = (ShowBillingDialogCoroutine) a((j3.d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    /**
     * OK is handled by ClientPluginInstaller kind 8, the same handler the main dialog uses.
     */
    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);

        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 3B he W1 lb nR fZ mF pb GV kX 3R le HQ ="),
                StringCipher.decode(activity, "bXN nX 3B he W1 lb nR fZ mF pb GV kX 3R pd Gx l"),
                DialogButtons.Ok,
                new ClientPluginInstaller(8));

        dialog.show();

        return f3.n_2.a;
    }
}
