package app.tv.listeners;

import app.appcontrol.AppListViewModel;
import app.appcontrol.DeleteFilesJob;
import app.appcontrol.InstallFlowJobKt;
import app.appcontrol.PresetAction;
import app.billing.ui.MessageBoxResult;
import app.billing.ui.PresetActionData;
import app.install.InstallResult;
import app.dialog.ConfirmDialog;
import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

/**
 * Kinds 0 and 1 apply a DELETE or LOAD preset chosen in a dialog. Any other kind handles an
 * install result.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final List items;

    public ActionCallback(Object first, Object second, List items, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                MessageBoxResult messageBoxResult = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(messageBoxResult, "it");
                ConfirmDialog confirmDialog = (ConfirmDialog) obj3;
                // A negative selectedIndex means nothing was picked, and no action follows. A
                // non-negative index must be within items, or get throws
                // IndexOutOfBoundsException.
                if (confirmDialog.getResult().selectedIndex >= 0) {
                    AppListViewModel appListViewModel = ((AppListFragment) obj2).viewModel;
                    if (appListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The index comes from the dialog held in first, not from the MessageBoxResult
                    // argument.
                    appListViewModel.handlePreset(new PresetActionData((String) list.get(confirmDialog.getResult().selectedIndex), PresetAction.DELETE));
                }
                return unit;
            case 1:
                MessageBoxResult messageBoxResult2 = (MessageBoxResult) obj;
                Intrinsics.checkNotNullParameter(messageBoxResult2, "it");
                ConfirmDialog confirmDialog2 = (ConfirmDialog) obj3;
                if (confirmDialog2.getResult().selectedIndex >= 0) {
                    AppListViewModel appListViewModel2 = ((AppListFragment) obj2).viewModel;
                    if (appListViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    appListViewModel2.handlePreset(new PresetActionData((String) list.get(confirmDialog2.getResult().selectedIndex), PresetAction.LOAD));
                }
                return unit;
            default:
                InstallResult installResult = (InstallResult) obj;
                Intrinsics.checkNotNullParameter(installResult, "result");
                // installFinished is set before either job starts, so it is already true while
                // they run.
                AdbApkInstaller.installFinished = true;
                // The two jobs start independently, and this code does not order them. items must
                // be an ArrayList here, or the cast throws ClassCastException.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> InstallFlowJobKt.installFlowJob((Ref.ObjectRef) obj3, (AppListViewModel) obj2, installResult, c));
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesJob((ArrayList) list, null));
                return unit;
        }
    }
}
