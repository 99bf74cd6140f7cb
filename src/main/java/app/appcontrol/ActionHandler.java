package app.appcontrol;

import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import app.client.plugins.MultiHandler;

import J4.C_2;
import t3.k;

/**
 * Dialog callback whose branch is chosen by kind. Kinds 0 to 2 expect a MessageBoxResult; every
 * other kind expects a bare ResultType.
 */
public final class ActionHandler implements s3.b_2 {
    public final int kind;
    public final AppListViewModel viewModel;

    public ActionHandler(AppListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value) {
        ResultType resultType = ResultType.POSITIVE;
        f3.n_2 unit = f3.n_2.a;
        AppListViewModel vm = viewModel;
        switch (this.kind) {
            case 0:
                MessageBoxResult result = (MessageBoxResult) value;
                k.e(result, "it");
                if (result.type == resultType) {
                    vm.confirmed.i(Boolean.TRUE);
                }
                return unit;
            // Reloads on every answer, positive or not.
            case 1:
                k.e((MessageBoxResult) value, "it");
                vm.reloadApps();
                return unit;
            case 2:
                MessageBoxResult result2 = (MessageBoxResult) value;
                k.e(result2, "it");
                // A positive answer only resets MultiHandler.initialized; any other answer
                // restarts the scan.
                if (result2.type == resultType) {
                    MultiHandler.initialized = false;
                } else {
                    vm.restartScan();
                }
                return unit;
            default:
                // Only a non-positive result resets retryCount, finishes the install and schedules
                // a refresh. POSITIVE does nothing.
                if (((ResultType) value) != resultType) {
                    vm.retryCount = 0;
                    InstallFlowJob.finishInstall(vm);
                    Q4.e_2 dispatcher = J4.J_2.a;
                    C_2.o(C_2.b(O4.n_2.a), null, new DelayedRefreshJob(vm, null), 3);
                }
                return unit;
        }
    }
}
