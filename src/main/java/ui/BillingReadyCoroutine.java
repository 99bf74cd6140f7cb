package ui;


import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Licence step: the licence of this app is confirmed, by Google Play (now or earlier in this
 * process) or by the licence server for the stored uid (AuthLoginLambda has kept the devices and
 * limit in BillingViewModel.authResult). Ends the progress and opens the app list with every
 * action unlocked.
 */
public final class BillingReadyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;

    public BillingReadyCoroutine(BillingActivity activity, Continuation<? super BillingReadyCoroutine> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new BillingReadyCoroutine(activity, (Continuation<? super BillingReadyCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BillingReadyCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.refreshBilling();
        activity.showAppList(true);
        return Unit.INSTANCE;
    }
}
