package app.tv.listeners;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import com.valnono.adbappcontrol.tv.R;
import app.control.AppGlobals;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import com.valnono.adbappcontrol.tv.ui.binding.FragmentConnectDeviceBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.billing.ui.DialogButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.appcontrol.AppListViewModel;
import app.appcontrol.MarkReadyJob;
import app.appcontrol.ConsoleViewModel;

/**
 * One click listener for three buttons, chosen by mode. Mode 0 runs the typed command, mode 1
 * starts MarkReadyJob, and any other mode lists the history's commands.
 */
public final class ConsoleClickListener implements View.OnClickListener {

    public final int mode;
    public final ConsoleFragment owner;

    public ConsoleClickListener(ConsoleFragment owner, int mode) {
        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConsoleFragment owner = this.owner;

        switch(mode) {
            case 0:
                FragmentConnectDeviceBinding binding = owner.binding;

                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String input = binding.commandInput.getText().toString();

                // Blank or whitespace-only input does nothing. Hiding the buttons is launched
                // before the command coroutine.
                if(!StringsKt.isBlank(input)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideButtonsCoroutine(owner, null));
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCommandCoroutine(input, owner, null));
                }

                break;
            case 1:
                AppListViewModel handler = owner.handler;

                if(handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }

                // Uses a scope built from Dispatchers.getMain(), unlike the other branches,
                // which use the owner-based scope.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkReadyJob(handler, null));

                break;
            default:
                ConsoleViewModel consoleViewModel = owner.viewModel;

                if(consoleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // No dialog is shown when the history is empty.
                if(!consoleViewModel.getHistoryCommands().isEmpty()) {
                    Window window = AppGlobals.INSTANCE.getWindow();

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(window == null ? null : window.getContext(), R.style.CustomAlertDialogStyle));

                    alertBuilder.setTitle(alertBuilder.getContext().getText(R.string.launch_apps_dialog_message));

                    ConsoleViewModel viewModel = owner.viewModel;

                    if(viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // The commands are read again here. A zero-length String array gives a String[],
                    // which is why the CharSequence[] cast holds.
                    Object commands = viewModel.getHistoryCommands().toArray(new String[0]);
                    DialogButtonClickListener listener = new DialogButtonClickListener(7, owner);

                    alertBuilder.setItems((CharSequence[])commands, listener);

                    // Items and the click listener must be set on the builder before create, or the
                    // dialog is built without them.
                    alertBuilder.create().show();
                }
        }
    }

}
