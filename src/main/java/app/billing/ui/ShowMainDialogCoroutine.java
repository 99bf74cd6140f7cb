package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;

import app.client.plugins.ClientPluginInstaller;
import app.dialog.ConfirmDialog;
import app.util.StringCipher;

/**
 * Coroutine step that shows a one-button dialog on MainActivity.
 */
public final class ShowMainDialogCoroutine extends l3.h implements s3.c_2 {
    public final MainActivity activity;

    public ShowMainDialogCoroutine(MainActivity activity, j3.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        // Builds a fresh instance for each start with the new completion; value is not used.
        return new ShowMainDialogCoroutine(activity, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Runs the body at once on the new instance with unit as the result.
        ShowMainDialogCoroutine coroutine = (ShowMainDialogCoroutine) a((j3.d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    /**
     * OK is handled by ClientPluginInstaller kind 8, not by BillingExitHandler.
     */
    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);

        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2d wb GF 5X 3V uY XZ ha Wx hY mx lX 3R le HQ ="),
                StringCipher.decode(activity, "bXN nX 2d wb GF 5X 3V uY XZ ha Wx hY mx lX 3R pd Gx l"),
                DialogButtons.Ok,
                new ClientPluginInstaller(8));

        dialog.show();

        return f3.n_2.a;
    }
}
