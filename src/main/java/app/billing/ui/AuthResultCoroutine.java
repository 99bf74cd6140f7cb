package app.billing.ui;


import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Licence step: the licence server confirmed the stored uid (AuthLoginLambda has kept the devices
 * and limit in BillingViewModel.authResult). Ends the progress and opens the app list with every
 * action unlocked.
 */
public final class AuthResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;

    public AuthResultCoroutine(BillingActivity activity, Continuation<? super AuthResultCoroutine> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new AuthResultCoroutine(activity, (Continuation<? super AuthResultCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AuthResultCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.refreshBilling();
        activity.showAppList(true);
        return Unit.INSTANCE;
    }
}
