/*
 * Suspend block that writes a string into the title view of a TipFragment's binding. invoke makes
 * a new copy through create and runs it straight away. invokeSuspend rethrows a failed result,
 * checks that the binding is set, and turns a null value into an empty string.
 */
package app.tv.listeners;

import kotlin.ResultKt;

import kotlin.Unit;
import com.valnono.adbappcontrol.tv.ui.binding.TipBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextSetter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String value;
    public final TipFragment owner;

    public TitleTextSetter(TipFragment owner, String value, Continuation<? super TitleTextSetter> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new TitleTextSetter(owner, value, (Continuation<? super TitleTextSetter>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        TitleTextSetter setter = (TitleTextSetter)(Object)this.create(taskScope, (Continuation<?>)completion);
        setter.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TipBinding binding = owner.binding;

        if(binding == null) {
            // An unset binding throws here, so the block must run while the fragment's view
            // binding exists. The throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String text = value;

        // A null value clears the title instead of passing null to setText.
        if(text == null)
            text = "";

        binding.titleText.setText(text);

        return Unit.INSTANCE;
    }

}
