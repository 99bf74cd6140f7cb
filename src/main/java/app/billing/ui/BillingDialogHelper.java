/*
 * Shows an OK-only confirmation dialog when activation fails, but only for helpers built with kind
 * 1; other kinds do nothing. The title and message pass through StringCipher.decode with
 * parentActivity before display. The callback handed to the dialog is a BillingFinishAction on
 * activity, which opens the license flow when run.
 */
package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

import app.callbacks.CallbackAdapter;
import app.dialog.ConfirmDialog;
import app.util.StringCipher;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class BillingDialogHelper {
    public final int kind;
    public final BillingActivity activity;
    public final BillingActivity parentActivity;

    public BillingDialogHelper(BillingActivity activity, BillingActivity parentActivity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.parentActivity = parentActivity;
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public void activationProcessFinishedWithFail() {
        // Only kind 1 shows a dialog; every other kind returns at once with nothing shown.
        switch (kind) {
            case 1:
                showDialog("bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R le HQ =",
                        "bXN nX 2F jd Gl 2Y XR pb 25 fZ mF pb GV kX 3R pd Gx l",
                        new BillingFinishAction(activity, 1));
                return;
            default:
                return;
        }
    }

    public final void onStop() {
    }

    public final void onError(String error) {
    }

    /**
     * Both strings are decoded against parentActivity, not activity. The callback is wrapped in a
     * CallbackAdapter built with 2 before ConfirmDialog receives it.
     */
    public final void showDialog(String title, String message, Function0 callback) {
        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(parentActivity, title),
                StringCipher.decode(parentActivity, message),
                DialogButtons.Ok,
                new CallbackAdapter(2, callback));
        dialog.show();
    }
}
