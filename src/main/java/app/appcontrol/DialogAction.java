/*
 * Callback with two behaviours picked by action: 0 sets the shared flag and shows the ADB-check
 * failure dialog, while any other value starts the startup sequence on the main dispatcher unless
 * that flag is already set. InitSessionJob builds one of each around the same BooleanRef, so a
 * failure reported first suppresses the later startup.
 */
package app.appcontrol;

import app.billing.ui.ResourceLabels;
import app.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.valnono.adbappcontrol.tv.R;

public final class DialogAction implements Function0 {

    public final int action;

    /**
     * Shared with the sibling instance; it holds true once the failure dialog was shown.
     */
    public final Ref.BooleanRef flag;

    public final AppListViewModel viewModel;

    public DialogAction(Ref.BooleanRef flag, AppListViewModel viewModel, int action) {
        this.action = action;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        AppListViewModel viewModel = this.viewModel;
        Ref.BooleanRef flag = this.flag;
        switch (action) {
            case 0:
                // Set before the dialog is shown so that a later call with another action sees it
                // and skips the startup.
                flag.element = true;
                viewModel.getClass();
                AppListViewModel.showDialog(new ConfirmDialog(ResourceLabels.string(R.string.adb_check_failed_title), ResourceLabels.string(R.string.adb_check_failed_message)));
                break;
            default:
                // Runs the startup sequence only when the dialog was not shown
                if (!flag.element) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> StartupSequenceJobKt.startupSequenceJob(viewModel, c));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
