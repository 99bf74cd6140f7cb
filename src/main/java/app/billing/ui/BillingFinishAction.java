/*
 * Zero-argument callback that opens the license flow on activity. Kind 0 and every other kind take
 * the same step, so kind does not change the result. It always returns Unit.INSTANCE.
 */
package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingFinishAction implements Function0 {
    public final int kind;
    public final BillingActivity activity;

    public BillingFinishAction(BillingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
