package ui;

import androidx.lifecycle.LifecycleOwnerKt;
import app.tv.listeners.DelayedNavigationCoroutineKt;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Licence step: no licence was found (no purchase, no stored uid, or the licence server refused it).
 * Ends the progress, opens the app list without the licence and, over it, the licence screen
 * (SetupFragment2: enter an activation code or buy the licence).
 */
public final class LicenseFlowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;

    public LicenseFlowCoroutine(BillingActivity activity, Continuation<? super LicenseFlowCoroutine> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new LicenseFlowCoroutine(activity, (Continuation<? super LicenseFlowCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LicenseFlowCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.refreshBilling();
        AppListFragment fragment = activity.showAppList(false);
        // The licence screen opens from the list once the list has loaded and is on screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> DelayedNavigationCoroutineKt.LicenceNavigationCoroutine(fragment, completion));
        return Unit.INSTANCE;
    }
}
