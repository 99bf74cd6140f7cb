package app.tv.listeners;

import app.billing.BillingViewModel;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import app.client.plugins.MultiHandler;
import app.ui.BillingSession;
import app.util.StringCipher;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import t3.k;

/**
 * Kind 0 receives a setting string and updates the button text. Any other kind receives a dialog
 * result.
 */
public final class ConfirmResultCallback implements s3.b_2 {

    public final int kind;
    public final SetupFragment2 host;

    public ConfirmResultCallback(SetupFragment2 host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object i(Object obj) {
        int i = this.kind;
        Object value = obj;
        switch (i) {
            case 0:
                String setting = (String) value;
                SetupFragment2 host = this.host;
                // The text update is launched in the host's lifecycle scope instead of being
                // applied inside this callback.
                J4.C_2.o(androidx.lifecycle.N_2.e(host), null, new SetButtonTextCoroutine(host, setting, null), 3);
                return f3.n_2.a;
            default:
                MessageBoxResult it = (MessageBoxResult) value;
                k.e(it, "it");
                // Only a positive answer continues
                if (it.result == ResultType.POSITIVE) {
                    AppListFragment appListFragment = this.host.fragment;
                    if (appListFragment == null) {
                        k.j("handler");
                        throw null;
                    }
                    // onConfirmed runs before the billing session is built, so it has already run
                    // even if building the session throws.
                    appListFragment.onConfirmed();
                    MainActivity mainActivity = appListFragment.getMainActivity();
                    // A new BillingViewModel is built on every positive answer, and a MultiHandler
                    // with code 14 is passed to its session's executor.
                    BillingSession session = (BillingSession) new BillingViewModel(mainActivity, mainActivity, StringCipher.decode("YWR iX 3R 2X 3B yb w= =")).session;
                    MultiHandler handler = new MultiHandler(14, session);
                    ((w0.a_2) session.executor).e(handler);
                }
                return f3.n_2.a;
        }
    }
}
