package app.tv.listeners;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import bindings.ButtonsBinding;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;
import strings.StringFunctions;
import strings.StringMatching;

/**
 * Suspend block that merges the edit text, minus its first character, into the input. It clears
 * isRetrying on both paths.
 */
public final class InputAutocomplete extends SuspendBlock implements BinaryFunction {

    public final ConnectFragment owner;

    public InputAutocomplete(ConnectFragment owner, ContinuationHandle continuation) {
        super(2, continuation);

        this.owner = owner;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new InputAutocomplete(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        InputAutocomplete autocomplete = (InputAutocomplete)this.create((ContinuationHandle)completion, taskScope);
        autocomplete.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        ConnectFragment connect = owner;
        ButtonsBinding binding = connect.binding;

        if(binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        CharSequence text = binding.inputEdit.getText();
        Checks.checkValueNotNull(text, "getText(...)");
        // Needs at least one character, since an empty field makes subSequence throw. For example,
        // "xabc" yields "abc".
        String element = text.subSequence(1, text.length()).toString();

        // If the rest already starts with inputText, the trimmed rest replaces the field.
        if(StringMatching.startsWith(element, connect.inputText)) {
            ButtonsBinding binding1 = connect.binding;

            if(binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }

            binding1.inputEdit.setText(StringFunctions.trim(element).toString());
            connect.isRetrying = false;

            return Unit.INSTANCE;
        }

        String connect1;

        // Otherwise the last word is dropped from inputText and the rest is appended. For example,
        // inputText "pm list", lastInput "list" and rest "listx" give "pm listx". With an empty
        // lastInput, the whole trimmed inputText is kept.
        if(StringFunctions.contains(connect.inputText, " ", false))
            connect1 = connect.lastInput.length() > 0 ? StringMatching.replace(connect.inputText, " " + connect.lastInput, "") : StringFunctions.trim(connect.inputText).toString();
        else
            connect1 = StringMatching.replace(connect.inputText, connect.lastInput, "");

        ButtonsBinding binding2 = connect.binding;

        if(binding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        binding2.inputEdit.setText(StringFunctions.trim(connect1 + " " + element).toString());
        connect.isRetrying = false;

        return Unit.INSTANCE;
    }

}
