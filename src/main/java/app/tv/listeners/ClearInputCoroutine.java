package app.tv.listeners;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import bindings.ButtonsBinding;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;

/**
 * Suspend block that empties the input field. It fails when the fragment's binding is null.
 */
public final class ClearInputCoroutine extends SuspendBlock implements BinaryFunction {

    public final ConnectFragment owner;

    public ClearInputCoroutine(ConnectFragment owner, ContinuationHandle continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new ClearInputCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        ClearInputCoroutine coroutine = (ClearInputCoroutine)this.create((ContinuationHandle)completion, taskScope);
        coroutine.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        ButtonsBinding binding = owner.binding;

        if(binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        binding.inputEdit.setText("");

        return Unit.INSTANCE;
    }

}
