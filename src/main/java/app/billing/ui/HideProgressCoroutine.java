/*
 * Coroutine body that hides the ll_main_loading panel on a BillingActivity. invoke makes a fresh
 * copy through create and runs invokeSuspend at once with Unit. Nothing in the body suspends, so
 * the panel is already hidden when invoke returns Unit.
 */
package app.billing.ui;

import android.widget.LinearLayout;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.valnono.adbappcontrol.tv.R;

public final class HideProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;

    public HideProgressCoroutine(BillingActivity activity, Continuation<? super HideProgressCoroutine> completion) {
        // The 2 given to SuspendLambda is the arity, matching Function2's scope and continuation
        // arguments.
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new HideProgressCoroutine(activity, (Continuation<? super HideProgressCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        HideProgressCoroutine coroutine = (HideProgressCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any view is touched. The view found must be a
        // LinearLayout or the cast throws. Android views may only be changed on the main thread,
        // so this must run there.
        ResultKt.throwOnFailure(result);
        ((LinearLayout) activity.findViewById(R.id.ll_main_loading)).setVisibility(android.view.View.GONE);
        return Unit.INSTANCE;
    }
}
