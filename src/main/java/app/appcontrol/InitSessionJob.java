package app.appcontrol;

import app.appinfo.AppListHost;
import app.presets.ui.AppSelectionController;

public final class InitSessionJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final AppListHost callbacks;

    public InitSessionJob(AppListViewModel appListVM, AppListHost appListHost, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.callbacks = appListHost;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new InitSessionJob(viewModel, callbacks, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((InitSessionJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        // Shared by both DialogActions below: action 0 sets it when it shows the dialog, and
        // action 1 then skips the startup sequence.
        t3.r_2 dialogShown = new t3.r_2();
        AppListViewModel appListViewModel = viewModel;
        AppSelectionController selectionController = appListViewModel.appListAdapter;
        // Clears every item's selection and refreshes the view before selection mode is turned
        // off, so no item stays marked once the mode ends.
        selectionController.deselectApps(selectionController.appItems);
        selectionController.notifyStateChanged();
        selectionController.setSelectionMode(false);
        AppListHost appListHost = this.callbacks;
        appListHost.second = new DialogAction(dialogShown, appListViewModel, 0);
        appListHost.items = new DialogAction(dialogShown, appListViewModel, 1);
        // Loading continues in a new scope, while this job returns at once.
        J4.C_2.o(J4.C_2.b(J4.J_2.c), null, new LoadAppListJob(appListViewModel, appListHost, null), 3);
        return f3.n_2.a;
    }
}
