/*
 * Coroutine body that reports the result of a state change made through an AppStateChanger. If any
 * app failed, it shows a dialog with the target state and the failed app names. Otherwise it
 * counts the success in the view model's pendingCount. When that count is exactly 3, it asks for a
 * rating if the "rvr" setting is unset; if the setting is present and the view model is not ready,
 * it shows the confirmation instead.
 */
package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.domain.AppStateChanger;

import app.billing.PackageState;
import app.billing.ui.DialogButtons;
import app.billing.ui.ResourceLabels;
import app.client.plugins.ClientPluginInstaller;
import app.control.SettingsStore;

import app.dialog.ConfirmDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import com.valnono.adbappcontrol.tv.R;

public final class ShowAppListDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppStateChanger changer;
    public final AppListViewModel viewModel;
    public final PackageState target;

    public ShowAppListDialogJob(AppStateChanger changer, AppListViewModel viewModel, PackageState target, Continuation<? super ShowAppListDialogJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.changer = changer;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new ShowAppListDialogJob(changer, viewModel, target, (Continuation<? super ShowAppListDialogJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ShowAppListDialogJob job = (ShowAppListDialogJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppStateChanger changer = this.changer;
        // Example: a target label of "disabled" and failed apps "Foo" and "Bar" give the formatted
        // message with "DISABLED", followed by "\nFoo\nBar".
        if (!changer.failedApps.isEmpty()) {
            ArrayList<AppItem> failedApps = changer.failedApps;
            this.viewModel.getClass();
            String title = ResourceLabels.string(R.string.result_title);
            String message = ResourceLabels.string(
                    R.string.state_change_failed,
                    new String[]{ResourceLabels.getStateLabel(target).toUpperCase(Locale.ROOT)});
            String failedNames = "";
            Iterator<AppItem> iterator = failedApps.iterator();
            while (iterator.hasNext()) {
                AppItem item = iterator.next();
                failedNames = failedNames + "\n" + item.name;
            }
            String messageWithList = message + failedNames;
            AppListViewModel.showDialog(new ConfirmDialog(title, messageWithList));
        } else {
            int count = this.viewModel.pendingCount;
            // Only runs without failures raise the counter; the boxed Integer on the next line is
            // created and discarded.
            this.viewModel.pendingCount = count + 1;
            new Integer(count);
        }
        // The test is for equality and also runs after a failed change, which leaves the count
        // unchanged.
        if (this.viewModel.pendingCount == 3) {
            // A null "rvr" setting leads to the rating dialog with OK, Later and Cancel buttons
            // and a ClientPluginInstaller(9) callback.
            Object rateAnswer = SettingsStore.getSetting("rvr");
            if (rateAnswer == null) {
                ConfirmDialog dialog = new ConfirmDialog(
                        ResourceLabels.string(R.string.rate_title),
                        ResourceLabels.string(R.string.rate_message));
                dialog.buttons = DialogButtons.OkLaterCancel;
                dialog.callback = new ClientPluginInstaller(9);
                AppListViewModel.showDialog(dialog);
            } else {
                AppListViewModel vm = this.viewModel;
                if (!vm.ready) {
                    vm.showConfirmation(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
