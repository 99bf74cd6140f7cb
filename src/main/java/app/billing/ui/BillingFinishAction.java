package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

/**
 * Callback that opens the license flow; both branches act alike, so kind never changes the result.
 */
public final class BillingFinishAction implements s3.a_2 {
    public final int kind;
    public final BillingActivity activity;

    public BillingFinishAction(BillingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        f3.n_2 unit = f3.n_2.a;
        switch (kind) {
            case 0:
                activity.showLicenseFlow();
                return unit;
            default:
                activity.showLicenseFlow();
                return unit;
        }
    }
}
