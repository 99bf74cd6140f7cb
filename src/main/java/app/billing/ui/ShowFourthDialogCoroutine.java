/*
 * Coroutine body that shows an OK-only ConfirmDialog, with its text decoded against activity,
 * whose callback is a BillingExitHandler with kind 3. Kind 3 falls to that handler's default
 * branch. That branch finishes otherActivity's task and kills the app's process, while kinds 0 to
 * 2 open the license flow instead. invoke creates a fresh copy through create and runs
 * invokeSuspend at once with Unit; nothing suspends, so the dialog is shown before invoke returns.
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

public final class ShowFourthDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingActivity activity;
    public final BillingActivity otherActivity;

    public ShowFourthDialogCoroutine(BillingActivity activity, BillingActivity otherActivity, Continuation<? super ShowFourthDialogCoroutine> completion) {
        // 2 is the arity SuspendLambda needs for scope plus continuation.
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
        this.otherActivity = otherActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowFourthDialogCoroutine(activity, otherActivity, (Continuation<? super ShowFourthDialogCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ShowFourthDialogCoroutine coroutine = (ShowFourthDialogCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is rethrown before any dialog exists.
        ResultKt.throwOnFailure(result);

        // Any kind other than 0, 1 or 2 gives the same exit, so changing 3 to another such value
        // would not change behaviour.
        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fY 29 tc Gx ld GV fd GV 4d A= ="),
                StringCipher.decode(activity, "bXN nX 2F jd Gl 2Y XR pb 25 fY 29 tc Gx ld GV fd Gl 0b GU ="),
                DialogButtons.Ok,
                new BillingExitHandler(otherActivity, 3));
        dialog.show();

        return Unit.INSTANCE;
    }
}
