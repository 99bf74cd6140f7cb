/*
 * Receives the result of a dialog or an install and dispatches it by kind, a code fixed at
 * construction that also decides how the untyped first, second and items fields are cast. Kinds 0
 * and 1 read the choice from the ConfirmDialog in first. They pass the matching entry of items to
 * the view model of the AppListFragment in second, as a preset delete or load. Any other kind
 * takes an InstallResult and marks the installer finished. It then starts an install flow job on
 * the main dispatcher and a file deletion job on IO, side by side.
 */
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

public final class ActionCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 is preset delete, 1 is preset load, and any other value is
     * install finished. A kind that does not match the objects passed in causes a
     * ClassCastException in invoke.
     */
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
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                // The MessageBoxResult argument is only null-checked. The choice itself is read
                // from the dialog's own result.
                MessageBoxResult deleteResult = (MessageBoxResult) arg;
                Intrinsics.checkNotNullParameter(deleteResult, "it");
                ConfirmDialog deleteDialog = (ConfirmDialog) first;
                // A negative selectedIndex means nothing was picked, so nothing happens. Otherwise
                // the index must be below items.size(); for example, index 2 with items [a, b, c]
                // deletes preset c.
                if (deleteDialog.getResult().selectedIndex >= 0) {
                    AppListViewModel deleteViewModel = ((AppListFragment) second).viewModel;
                    if (deleteViewModel == null) {
                        // Throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    deleteViewModel.handlePreset(new PresetActionData((String) items.get(deleteDialog.getResult().selectedIndex), PresetAction.DELETE));
                }
                return unit;
            case 1:
                MessageBoxResult loadResult = (MessageBoxResult) arg;
                Intrinsics.checkNotNullParameter(loadResult, "it");
                ConfirmDialog loadDialog = (ConfirmDialog) first;
                if (loadDialog.getResult().selectedIndex >= 0) {
                    AppListViewModel loadViewModel = ((AppListFragment) second).viewModel;
                    if (loadViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    loadViewModel.handlePreset(new PresetActionData((String) items.get(loadDialog.getResult().selectedIndex), PresetAction.LOAD));
                }
                return unit;
            default:
                InstallResult installResult = (InstallResult) arg;
                Intrinsics.checkNotNullParameter(installResult, "result");
                // Set before either job is launched, so the flag is already true when they start.
                AdbApkInstaller.installFinished = true;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> InstallFlowJobKt.installFlowJob((Ref.ObjectRef) first, (AppListViewModel) second, installResult, c));
                // Runs in its own IO scope, concurrently with the install flow job; nothing here
                // orders the two. items must be an ArrayList, or the cast fails.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesJob((ArrayList) items, null));
                return unit;
        }
    }
}
