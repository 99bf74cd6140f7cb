/*
 * Routes dialog answers back to an AppListViewModel, one instance per callback, with kind choosing
 * the branch that invoke runs. Kinds 0 to 2 expect a MessageBoxResult and compare its result with
 * POSITIVE. Any other kind expects a bare ResultType. Every branch returns Unit.
 */
package app.appcontrol;

import app.billing.ui.MessageBoxResult;
import app.billing.ui.ResultType;
import app.client.plugins.MultiHandler;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0 confirms, 1 reloads, 2 handles a display change, and any other
     * value handles the end of an install.
     */
    public final int kind;
    public final AppListViewModel viewModel;

    public ActionHandler(AppListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        ResultType positive = ResultType.POSITIVE;
        Unit unit = Unit.INSTANCE;
        AppListViewModel vm = viewModel;
        switch (this.kind) {
            case 0:
                MessageBoxResult result = (MessageBoxResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                // Only a positive answer writes confirmed, and only ever as TRUE; other answers
                // leave it unchanged.
                if (result.result == positive) {
                    vm.confirmed.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((MessageBoxResult) value, "it");
                // The reload runs for any answer; the result is only checked for null.
                vm.reloadApps();
                return unit;
            case 2:
                MessageBoxResult answer = (MessageBoxResult) value;
                Intrinsics.checkNotNullParameter(answer, "it");
                // A positive answer only resets MultiHandler.displayChangePending; any other answer
                // restarts the scan.
                if (answer.result == positive) {
                    MultiHandler.displayChangePending = false;
                } else {
                    // Any answer other than POSITIVE calls revertDisplaySettings and leaves
                    // displayChangePending as it is.
                    vm.revertDisplaySettings();
                }
                return unit;
            default:
                // Here value is cast to ResultType directly, so a MessageBoxResult passed with an
                // unknown kind throws ClassCastException. A non-positive answer resets retryCount
                // first, then finishes the install, then starts a delayed refresh in a new
                // main-thread scope that invoke does not wait for.
                if (((ResultType) value) != positive) {
                    vm.retryCount = 0;
                    InstallFlowJobKt.finishInstall(vm);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DelayedRefreshJobKt.delayedRefreshJob(vm, c));
                }
                return unit;
        }
    }
}
