package app.appcontrol;

import com.valnono.adbappcontrol.tv.ui.domain.AdbAppManager;
import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

/**
 * Uninstalls the given app.
 */
public final class UninstallAppJob extends l3.h implements s3.c_2 {

    public final AppListViewModel viewModel;

    public final AppItem appItem;

    public UninstallAppJob(AppListViewModel appListVM, AppItem appItem, j3.d_2 completion) {
        super(2, completion);
        this.viewModel = appListVM;
        this.appItem = appItem;
    }

    @Override
    public final j3.d_2 a(j3.d_2 completion, Object value) {
        return new UninstallAppJob(viewModel, appItem, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((UninstallAppJob) a((j3.d_2) completion, (J4.A_2) scope)).j(f3.n_2.a);
    }

    @Override
    public final Object j(Object result) {
        com.google.android.gms.internal.play_billing.N_2.z(result);
        AdbAppManager adbAppManager = viewModel.appManager;
        AppItem appItem = this.appItem;
        // A null appManager fails here, before the static uninstall call runs.
        adbAppManager.getClass();
        AdbAppManager.uninstallApp(appItem);
        return f3.n_2.a;
    }
}
