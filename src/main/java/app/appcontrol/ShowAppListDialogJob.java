package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import com.valnono.adbappcontrol.tv.ui.domain.AppStateChanger;
import com.google.android.gms.internal.play_billing.N_2;

import app.billing.PackageState;
import app.billing.ui.DialogButtons;
import app.billing.ui.ResourceLabels;
import app.client.plugins.ClientPluginInstaller;
import app.control.SettingsStore;

import ui.ConfirmDialog;

import j3.d_2;
import l3.h;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Reports the apps that failed a state change. A run with no failures instead counts toward the
 * prompt shown at a count of 3.
 */
public final class ShowAppListDialogJob extends h implements s3.c_2 {
    public final AppStateChanger changer;
    public final AppListViewModel viewModel;
    public final PackageState target;

    public ShowAppListDialogJob(AppStateChanger changer, AppListViewModel viewModel, PackageState target, d_2 completion) {
        super(2, completion);
        this.changer = changer;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new ShowAppListDialogJob(changer, viewModel, target, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        ShowAppListDialogJob job = (ShowAppListDialogJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        AppStateChanger changer = this.changer;
        // Each failed app's label goes on its own line, so failures A and B append "\nA\nB" to the
        // message.
        if (!changer.failedApps.isEmpty()) {
            ArrayList<AppItem> failedApps = changer.failedApps;
            this.viewModel.getClass();
            String title = ResourceLabels.getFormattedString(2131951952);
            String message = ResourceLabels.getFormattedString(
                    2131951950,
                    new String[]{ResourceLabels.getStateLabel(target).toUpperCase(Locale.ROOT)});
            String list = "";
            Iterator<AppItem> iterator = failedApps.iterator();
            while (iterator.hasNext()) {
                AppItem item = iterator.next();
                list = list + "\n" + item.getLabel();
            }
            String messageWithList = t3.j_2.a(message, list);
            AppListViewModel.showDialog(new ConfirmDialog(messageWithList, title));
        } else {
            // Only a run without failures increments pendingCount. A failing run leaves it
            // unchanged, so while it stays at 3 the check below repeats.
            int count = this.viewModel.pendingCount;
            this.viewModel.pendingCount = count + 1;
            new Integer(count);
        }
        if (this.viewModel.pendingCount == 3) {
            // With no "rvr" setting stored, the OK/Later/Cancel dialog is shown. Once the setting
            // exists, only a view model that is not ready gets the confirmation.
            Object tick = SettingsStore.getSetting("rvr");
            if (tick == null) {
                ConfirmDialog dialog = new ConfirmDialog(
                        ResourceLabels.getFormattedString(2131951936),
                        ResourceLabels.getFormattedString(2131951937));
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
        return f3.n_2.a;
    }
}
