/*
 * Callback whose behaviour depends on kind. Kind 0 receives a String and launches a
 * SetButtonTextCoroutine in the host's lifecycle scope to put that text on the dialog's secondary
 * button. Any other kind receives a dialog result; on a positive answer it starts collecting on
 * the host's AppListFragment and opens a billing connection. AppListClickListener2 creates kind 1
 * for its purchase confirmation dialog. Both branches return Unit.
 */
package app.tv.listeners;

import androidx.lifecycle.LifecycleOwnerKt;
import app.billing.BillingViewModel;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import app.client.plugins.MultiHandler;
import app.billing.BillingSession;
import app.util.StringCipher;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import com.android.billingclient.api.BillingClient;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmResultCallback implements Function1 {

    /**
     * 0 expects a String argument and any other value expects a MessageBoxResult. An argument of
     * the wrong type fails the cast in invoke.
     */
    public final int kind;
    public final SetupFragment2 host;

    public ConfirmResultCallback(SetupFragment2 host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object value = obj;
        switch (i) {
            case 0:
                String setting = (String) value;
                SetupFragment2 host = this.host;
                // The launch returns at once and the text is set later, when the coroutine runs.
                // The launch is cancelled if the host's lifecycle is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetButtonTextCoroutine(host, setting, null));
                return Unit.INSTANCE;
            default:
                MessageBoxResult it = (MessageBoxResult) value;
                // A null result throws here rather than on the field read below.
                Intrinsics.checkNotNullParameter(it, "it");
                // Only a positive answer continues
                if (it.result == ResultType.POSITIVE) {
                    AppListFragment appListFragment = this.host.fragment;
                    if (appListFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");
                        throw null;
                    }
                    // startCollecting runs before the billing session is built, so it has already run
                    // even if building the session throws.
                    appListFragment.startCollecting();
                    MainActivity mainActivity = appListFragment.getMainActivity();
                    // The view model receives the activity twice plus a value from
                    // StringCipher.decode. Only its session is kept; the view model reference
                    // itself is not stored.
                    BillingSession session = (BillingSession) new BillingViewModel(mainActivity, mainActivity, StringCipher.decode("YWR iX 3R 2X 3B yb w= =")).session;
                    // The connection listener is a MultiHandler built around this same session.
                    MultiHandler handler = new MultiHandler(14, session);
                    ((BillingClient) session.billingClient).startConnection(handler);
                }
                return Unit.INSTANCE;
        }
    }
}
