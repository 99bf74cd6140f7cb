/*
 * Rewrites the command input by comparing its text after the first character with the fragment's
 * inputText and lastInput. A completion that already begins with inputText replaces the input,
 * trimmed. Otherwise the last word is stripped from inputText and the completion is appended to
 * what remains.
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
import kotlin.text.StringsKt;

/**
 * Suspend block that merges the edit text, minus its first character, into the input. It clears
 * isAutocompleting on both paths.
 */
public final class InputAutocomplete extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ConsoleFragment owner;

    public InputAutocomplete(ConsoleFragment owner, Continuation<? super InputAutocomplete> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new InputAutocomplete(owner, (Continuation<? super InputAutocomplete>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        InputAutocomplete autocomplete = (InputAutocomplete)(Object)this.create(taskScope, (Continuation<?>)completion);
        autocomplete.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ConsoleFragment fragment = owner;
        FragmentConnectDeviceBinding binding = fragment.binding;

        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CharSequence text = binding.commandInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Needs at least one character, because on empty text subSequence(1, 0) throws
        // IndexOutOfBoundsException.
        String rest = text.subSequence(1, text.length()).toString();

        // The match is case-sensitive, since ignoreCase is false.
        if(StringsKt.startsWith(rest, fragment.inputText, false)) {
            FragmentConnectDeviceBinding restBinding = fragment.binding;

            if(restBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            restBinding.commandInput.setText(StringsKt.trim(rest).toString());
            fragment.isAutocompleting = false;

            return Unit.INSTANCE;
        }

        // Example: with inputText "pm list", lastInput "list" and a completion of "packages", the
        // prefix becomes "pm" and the input becomes "pm packages".
        String prefix;

        // With a space and a non-empty lastInput, every " " + lastInput is removed. With a space
        // and an empty lastInput, inputText is only trimmed. Without a space, every occurrence of
        // lastInput is removed.
        if(StringsKt.contains(fragment.inputText, " ", false))
            prefix = fragment.lastInput.length() > 0 ? StringsKt.replace(fragment.inputText, " " + fragment.lastInput, "", false) : StringsKt.trim(fragment.inputText).toString();
        else
            prefix = StringsKt.replace(fragment.inputText, fragment.lastInput, "", false);

        FragmentConnectDeviceBinding mergedBinding = fragment.binding;

        if(mergedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The outer trim drops the joining space when prefix is empty.
        mergedBinding.commandInput.setText(StringsKt.trim(prefix + " " + rest).toString());
        fragment.isAutocompleting = false;

        return Unit.INSTANCE;
    }

}
