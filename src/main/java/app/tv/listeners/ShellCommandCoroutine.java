/*
 * Runs a typed console command and records it. invokeSuspend converts the command with
 * StringCipher.convert, runs it through ShellAccess.run inside this block, and launches a
 * coroutine to show the fragment's buttons again. It then appends the converted command and its
 * output to LogStore and finally launches ClearInputCoroutine to empty the input.
 * ConsoleClickListener launches this block after hiding the buttons, so they come back once the
 * command has returned.
 */
package app.tv.listeners;

import shell.ShellAccess;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.logs.LogEntry;
import app.logs.LogStore;
import app.util.StringCipher;
import app.appcontrol.ConsoleViewModel;

public final class ShellCommandCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String command;
    public final ConsoleFragment owner;

    public ShellCommandCoroutine(String command, ConsoleFragment owner, Continuation<? super ShellCommandCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation<?>) continuation);

        this.command = command;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShellCommandCoroutine(command, owner, (Continuation<? super ShellCommandCoroutine>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        CoroutineScope taskScope = (CoroutineScope)scope;
        ShellCommandCoroutine coroutine = (ShellCommandCoroutine)(Object)this.create(taskScope, (Continuation<?>)completion);
        coroutine.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String converted = StringCipher.convert(command);
        // The shell call runs inline, so the block does not go on until the command's output has
        // been returned.
        String output = ShellAccess.run(converted);
        ConsoleFragment fragment = owner;

        // getClass throws NullPointerException when owner is null, before anything is launched.
        fragment.getClass();
        // The buttons are relaunched before the view model check, so they reappear even if that
        // check throws.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ShowButtonsCoroutineKt.showButtons(fragment, c));

        ConsoleViewModel viewModel = fragment.viewModel;

        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // A null output throws here, before anything is logged.
        Intrinsics.checkNotNull(output);
        Intrinsics.checkNotNullParameter(converted, "cmd");

        viewModel.logRepository.getClass();
        ArrayList entries = LogStore.entries;
        // The entry stores the converted command, not the raw input, together with its output and
        // the flag true.
        LogStore.add(new LogEntry(converted, output, true));

        // Clearing the input comes last, after the entry has been stored.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearInputCoroutine(fragment, null));

        return Unit.INSTANCE;
    }

}
