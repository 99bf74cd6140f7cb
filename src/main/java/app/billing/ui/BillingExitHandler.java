/*
 * One-argument callback that ignores its argument. Kinds 0, 1 and 2 open the license flow on
 * activity; any other kind finishes the activity's task and ends the app's process. It always
 * returns Unit.INSTANCE.
 */
package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingExitHandler implements Function1 {
    public final int kind;
    public final BillingActivity activity;

    public BillingExitHandler(BillingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                activity.showLicenseFlow();
                return unit;
            case 1:
                activity.showLicenseFlow();
                return unit;
            case 2:
                activity.showLicenseFlow();
                return unit;
            default:
                // Closes the app completely
                activity.finishAffinity();
                // finishAffinity only finishes activities; killProcess on the app's own pid also
                // ends the process instead of leaving it running.
                android.os.Process.killProcess(android.os.Process.myPid());
                return unit;
        }
    }
}
