/*
 * Suspend lambda that writes a text onto the secondary button of the host's confirm dialog
 * binding. ConfirmResultCallback launches it in the host's lifecycle scope, so the write happens
 * on that scope's dispatcher after the launch has returned. create copies the captured host and
 * text into a fresh instance, and invoke runs that instance's body once with Unit.
 */
package app.tv.listeners;

import android.widget.Button;

import com.valnono.adbappcontrol.tv.ui.binding.ConfirmDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SetButtonTextCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SetupFragment2 host;
    public final String text;

    public SetButtonTextCoroutine(SetupFragment2 host, String text, Continuation<? super SetButtonTextCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new SetButtonTextCoroutine(this.host, this.text, (Continuation<? super SetButtonTextCoroutine>) (Continuation<?>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SetButtonTextCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        ConfirmDialogBinding binding = this.host.binding;
        if (binding != null) {
            ((Button) binding.secondaryButton).setText(String.valueOf(this.text));
            return unit;
        }
        // Reached only when the binding is null. The call always throws, so the throw null after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
