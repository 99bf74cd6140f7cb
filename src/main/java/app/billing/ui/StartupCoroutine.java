package app.billing.ui;

import app.billing.client.BillingSession;
import app.billing.model.BillingViewModel;
import app.client.plugins.MultiHandler;
import app.util.StringCipher;

/**
 * Runs the billing setup once. f builds a fresh copy for the continuation and calls j directly,
 * with no suspension.
 */
public final class StartupCoroutine extends l3.h implements s3.c_2
{
    public final j.i_2 context;

    public final BillingViewModel viewModel;

    public StartupCoroutine(BillingViewModel billingviewmodel, j.i_2 activity, j3.d_2 continuation)
    {
        super(2, continuation);
        viewModel = billingviewmodel;
        context = activity;
    }

    @Override
    public final j3.d_2 a(j3.d_2 continuation, Object obj)
    {
        return new StartupCoroutine(viewModel, context, continuation);
    }

    @Override
    public final Object f(Object obj, Object continuation)
    {
        J4.A_2 scope = (J4.A_2) obj;
        StartupCoroutine coroutine = (StartupCoroutine) a((j3.d_2) continuation, scope);
        f3.n_2 unit = f3.n_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj)
    {
        com.google.android.gms.internal.play_billing.N_2.z(obj);
        // Decoded on every run. The result goes only to the session constructor.
        String decoded = StringCipher.decode("YWR iX 3R 2X 3B yb w= =");
        j.i_2 activity = context;
        BillingViewModel billingviewmodel = viewModel;
        BillingSession session = new BillingSession(activity, billingviewmodel, decoded);
        // Stored on the view model before e(listener) is called, so the session is already
        // reachable when that call starts.
        billingviewmodel.session = session;
        MultiHandler listener = new MultiHandler(14, session);
        ((w0.a_2) session.billingClient).e(listener);
        return f3.n_2.a;
    }
}
