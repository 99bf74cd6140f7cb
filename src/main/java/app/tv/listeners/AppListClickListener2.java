/*
 * Handles a click in one of two ways picked by kind. Kind 0 formats a purchase confirmation text
 * from a string resource with the argument "3" and shows an OK/Cancel ConfirmDialog. That dialog's
 * answer goes to a ConfirmResultCallback of kind 1 for the same host. Any other kind asks the
 * host's AppListFragment to show its own confirm dialog.
 */
package app.tv.listeners;

import android.view.View;

import app.billing.ui.DialogButtons;
import app.dialog.ConfirmDialog;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.jvm.internal.Intrinsics;
import com.valnono.adbappcontrol.tv.R;

public final class AppListClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0 is special; every other value takes the default path.
     */
    public final int kind;
    public final SetupFragment2 host;

    public AppListClickListener2(SetupFragment2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.host;
        switch (kind) {
            case 0:
                SetupFragment2 host = (SetupFragment2) obj;
                String string = host.requireContext().getString(R.string.licence_buy_confirm, "3");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The empty second argument leaves the dialog with no extra text beyond the
                // formatted message.
                new ConfirmDialog(string, "", DialogButtons.OkCancel, new ConfirmResultCallback(this.host, 1)).show();
                break;
            default:
                AppListFragment fragment = ((SetupFragment2) obj).fragment;
                if (fragment != null) {
                    fragment.showConfirmDialog();
                    break;
                } else {
                    // A null fragment ends here with an UninitializedPropertyAccessException
                    // naming "handler". The call always throws, so the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
        }
    }
}
