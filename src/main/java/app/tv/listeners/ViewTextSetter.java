package app.tv.listeners;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import bindings.TipBinding;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;

/**
 * Suspend block that writes the value into the tip's main text view.
 */
public final class ViewTextSetter extends SuspendBlock implements BinaryFunction {

    public final String value;
    public final TipFragment owner;

    public ViewTextSetter(TipFragment owner, String value, ContinuationHandle continuation) {
        super(2, continuation);

        this.owner = owner;
        this.value = value;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new ViewTextSetter(owner, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        ViewTextSetter setter = (ViewTextSetter)this.create((ContinuationHandle)completion, taskScope);
        setter.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        TipBinding binding = owner.binding;

        // Fails when the fragment's binding is null, and nothing is written.
        if(binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        String text = value;

        // A null value clears the field rather than leaving the old text.
        if(text == null)
            text = "";

        binding.viewText.setText(text);

        return Unit.INSTANCE;
    }

}
