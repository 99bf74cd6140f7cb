package app.tv.listeners;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import com.valnono.adbappcontrol.R;
import com.google.android.gms.internal.play_billing.g1_2;

import alert.DialogParams;
import app.coroutines.DispatcherHolder;
import bindings.ButtonsBinding;
import coroutinecore.CoroutineSupport;
import coroutinecore.DispatcherDefaults;
import dialogbuilder.DialogBuilder;
import app.billing.ui.DialogButtonClickListener;
import intrinsics.Checks;
import schedulers.SchedulerDispatcher;
import strings.StringFunctions;
import app.appcontrol.AppListViewModel;
import app.appcontrol.MarkReadyJob;
import app.appcontrol.SelectionViewModel;

/**
 * One click listener for three buttons, chosen by mode. Mode 0 runs the typed command, mode 1
 * starts MarkReadyJob, and any other mode lists the selected names.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final ConnectFragment owner;

    public ClickHandler(ConnectFragment owner, int id) {
        this.mode = id;

        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConnectFragment owner = this.owner;

        switch(mode) {
            case 0:
                ButtonsBinding binding = owner.binding;

                if(binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                String input = binding.inputEdit.getText().toString();

                // Blank or whitespace-only input does nothing. Hiding the wizard views is launched
                // before the command coroutine.
                if(!StringFunctions.isBlank(input)) {
                    CoroutineSupport.launch(androidx.lifecycle.N_2.e(owner), null, new HideWizardViewsCoroutine(owner, null), 3);
                    CoroutineSupport.launch(androidx.lifecycle.N_2.e(owner), null, new ShellCommandCoroutine(input, owner, null), 3);
                }

                break;
            case 1:
                AppListViewModel handler = owner.handler;

                if(handler == null) {
                    Checks.throwUninitialized("handler");
                    throw null;
                }

                SchedulerDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;

                // Uses a scope built from DispatcherHolder.dispatcher, unlike the other branches,
                // which use the owner-based scope.
                CoroutineSupport.launch(CoroutineSupport.scopeOf(DispatcherHolder.dispatcher), null, new MarkReadyJob(handler, null), 3);

                break;
            default:
                SelectionViewModel selectionViewModel = owner.viewModel;

                if(selectionViewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }

                // No dialog is shown when nothing is selected.
                if(!selectionViewModel.getSelectedNames().isEmpty()) {
                    Window window = g1_2.b;

                    DialogBuilder alertBuilder = new DialogBuilder(new ContextThemeWrapper(window == null ? null : window.getContext(), R.style.CustomAlertDialogStyle));

                    DialogParams builderParams = (DialogParams)alertBuilder.params;

                    builderParams.message = builderParams.context.getText(R.string.launch_apps_dialog_message);

                    SelectionViewModel viewModel = owner.viewModel;

                    if(viewModel == null) {
                        Checks.throwUninitialized("viewModel");
                        throw null;
                    }

                    // The names are read again here. A zero-length String array gives a String[],
                    // which is why the CharSequence[] cast holds.
                    Object names = viewModel.getSelectedNames().toArray(new String[0]);
                    DialogButtonClickListener listener = new DialogButtonClickListener(7, owner);

                    builderParams.items = (CharSequence[])names;
                    builderParams.itemClickListener = listener;

                    // Items and the click listener must be set on the params before create, or the
                    // dialog is built without them.
                    alertBuilder.create().show();
                }
        }
    }

}
