/*
 * Coroutine body that shows an OK-only ConfirmDialog on a MainActivity. Its title and message are
 * decoded by StringCipher against that activity, and its callback is a ClientPluginInstaller made
 * with 8, the same callback ShowBillingDialogCoroutine uses. invoke makes a fresh copy through
 * create and runs invokeSuspend immediately with Unit. Nothing suspends, so the dialog is shown
 * before invoke returns Unit.
 */
package app.billing.ui;

import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;

import app.client.plugins.ClientPluginInstaller;
import app.dialog.ConfirmDialog;
import app.util.StringCipher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMainDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    public ShowMainDialogCoroutine(MainActivity activity, Continuation<? super ShowMainDialogCoroutine> completion) {
        // The 2 is the lambda's arity: the scope and the continuation.
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowMainDialogCoroutine(activity, (Continuation<? super ShowMainDialogCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ShowMainDialogCoroutine coroutine = (ShowMainDialogCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so no dialog is built in that case.
        ResultKt.throwOnFailure(result);

        ConfirmDialog dialog = new ConfirmDialog(
                StringCipher.decode(activity, "bXN nX 2d wb GF 5X 3V uY XZ ha Wx hY mx lX 3R le HQ ="),
                StringCipher.decode(activity, "bXN nX 2d wb GF 5X 3V uY XZ ha Wx hY mx lX 3R pd Gx l"),
                DialogButtons.Ok,
                new ClientPluginInstaller(8));

        // Showing the dialog works on views, so this body must run on the main thread.
        dialog.show();

        return Unit.INSTANCE;
    }
}
