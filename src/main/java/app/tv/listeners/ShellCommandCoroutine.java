package app.tv.listeners;

import shell.ShellAccess;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Unit;
import contexts.ContinuationHandle;
import continuations.SuspendBlock;
import coroutinecore.CoroutineSupport;
import coroutinecore.TaskScope;
import functions.BinaryFunction;
import intrinsics.Checks;
import logs.CommandLog;
import model.CommandEntry;
import util.StringCipher;
import app.appcontrol.SelectionViewModel;

/**
 * Suspend block that shows the buttons, logs the typed command, then clears the input, each UI
 * step in its own coroutine.
 */
public final class ShellCommandCoroutine extends SuspendBlock implements BinaryFunction {

    public final String command;
    public final ConnectFragment owner;

    public ShellCommandCoroutine(String command, ConnectFragment owner, ContinuationHandle continuation) {
        super(2, continuation);

        this.command = command;
        this.owner = owner;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object object) {
        return new ShellCommandCoroutine(command, owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope)scope;
        ShellCommandCoroutine coroutine = (ShellCommandCoroutine)this.create((ContinuationHandle)completion, taskScope);
        coroutine.invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N_2.z(result);

        // The converted string, not the raw input, is stored as the first field of the log entry.
        String str = StringCipher.convert(command);
        String cmd = ShellAccess.run(str);
        ConnectFragment connect = owner;

        connect.getClass();
        CoroutineSupport.launch(androidx.lifecycle.N_2.e(connect), null, new ShowButtonsCoroutine(connect, null), 3);

        SelectionViewModel viewModel = connect.viewModel;

        if(viewModel == null) {
            Checks.throwUninitialized("viewModel");
            throw null;
        }

        // A null value fails here, before any entry is added to the shared log.
        Checks.checkNotNull(cmd);
        Checks.checkParameterNotNull(str, "cmd");

        viewModel.repository.getClass();
        ArrayList entries = CommandLog.entries;
        CommandLog.add(new CommandEntry(str, cmd, true));

        // The input is cleared only after the entry has been recorded.
        CoroutineSupport.launch(androidx.lifecycle.N_2.e(connect), null, new ClearInputCoroutine(connect, null), 3);

        return Unit.INSTANCE;
    }

}
