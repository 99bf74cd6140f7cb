/*
 * Coroutine body that shows an OK-only ConfirmDialog whose strings are decoded against activity.
 * Its callback is a BillingExitHandler with kind 2, acting on otherActivity. Kind 2 opens the
 * license flow, like kinds 0 and 1, rather than ending the process. invoke creates a fresh copy
 * through create and runs invokeSuspend at once with Unit; nothing suspends, so the dialog is
 * shown before invoke returns.
 */
package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.models.BillingActivity;

import app.dialog.ConfirmDialog;
import app.util.StringCipher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowThirdDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;
    public final BillingActivity otherActivity;

    public ShowThirdDialogCoroutine(BillingActivity activity, BillingActivity otherActivity, Continuation<? super ShowThirdDialogCoroutine> completion) {
        // 2 is the arity SuspendLambda needs for scope plus continuation.
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowThirdDialogCoroutine(activity, otherActivity, (Continuation<? super ShowThirdDialogCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ShowThirdDialogCoroutine coroutine = (ShowThirdDialogCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is rethrown before the dialog is built, so nothing is shown then.
        ResultKt.throwOnFailure(result);

        // Text is decoded with activity, while the exit handler works on otherActivity.
        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fb Gl jZ W5 zZ V9 le HB pc mV kX 3R le HQ ="),
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fb Gl jZ W5 zZ V9 le HB pc mV kX 3R pd Gx l"),
                DialogButtons.Ok,
                new BillingExitHandler(otherActivity, 2));
        dialog.show();

        return Unit.INSTANCE;
    }
}
