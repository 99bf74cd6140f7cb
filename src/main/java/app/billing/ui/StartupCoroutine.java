/*
 * Coroutine body that creates a BillingSession from an activity, a view model and a decoded value,
 * and stores the session on the view model. It then starts the session's BillingClient connection
 * with a MultiHandler listener built around the session. startConnection returns at once and the
 * connection result arrives later through the listener, so the coroutine finishes before billing
 * is ready.
 */
package app.billing.ui;

import app.billing.BillingSession;
import app.billing.BillingViewModel;
import app.client.plugins.MultiHandler;
import app.util.StringCipher;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the billing setup once. invoke builds a fresh copy for the continuation and calls invokeSuspend directly,
 * with no suspension.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    /**
     * Holds the activity that is passed to BillingSession, keeping it referenced for as long as
     * this coroutine object lives.
     */
    public final AppCompatActivity context;

    public final BillingViewModel viewModel;

    public StartupCoroutine(BillingViewModel billingviewmodel, AppCompatActivity activity, Continuation<? super StartupCoroutine> continuation)
    {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        viewModel = billingviewmodel;
        context = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation)
    {
        return (Continuation<Unit>) (Continuation<?>) new StartupCoroutine(viewModel, context, (Continuation<? super StartupCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation)
    {
        CoroutineScope scope = (CoroutineScope) obj;
        StartupCoroutine coroutine = (StartupCoroutine) (Object) create(scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        // The decoded value goes to BillingSession as its third argument; nothing else here reads
        // it.
        String decoded = StringCipher.decode("YWR iX 3R 2X 3B yb w= =");
        AppCompatActivity activity = context;
        BillingViewModel billingviewmodel = viewModel;
        // Each run builds a new session and replaces whatever session the view model held.
        BillingSession session = new BillingSession(activity, billingviewmodel, decoded);
        // Stored on the view model before startConnection(listener) is called, so the session is already
        // reachable when that call starts.
        billingviewmodel.session = session;
        // The listener is built around the session, paired with the value 14 as given.
        MultiHandler listener = new MultiHandler(14, session);
        ((BillingClient) session.billingClient).startConnection(listener);
        return Unit.INSTANCE;
    }
}
