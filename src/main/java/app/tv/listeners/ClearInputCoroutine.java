/*
 * Suspend block that empties the command input field of a ConsoleFragment. invoke copies the block
 * through create and runs invokeSuspend on the copy in one step. invokeSuspend rethrows a failed
 * result, then requires the fragment's binding before it clears the text.
 */
package app.tv.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClearInputCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ConsoleFragment owner;

    public ClearInputCoroutine(ConsoleFragment owner, Continuation<? super ClearInputCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ClearInputCoroutine(owner, (Continuation<? super ClearInputCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        ClearInputCoroutine coroutine = (ClearInputCoroutine)(Object)this.create(taskScope, (Continuation<?>)completion);
        coroutine.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        FragmentConnectDeviceBinding binding = owner.binding;

        if(binding == null) {
            // Throws when the binding is not set, so the block must run while the fragment's view
            // binding exists.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // ShellCommandCoroutine launches this block after it has logged a command, so the input is
        // cleared only once the command has run.
        binding.commandInput.setText("");

        return Unit.INSTANCE;
    }

}
