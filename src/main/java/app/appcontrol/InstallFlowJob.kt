package app.appcontrol

import app.billing.ui.CaptionValue
import app.install.InstallResult
import app.billing.ui.PollController
import com.valnono.adbappcontrol.tv.core.installer.AdbApkInstaller
import app.control.AppGlobals
import kotlin.jvm.internal.Ref
import com.valnono.adbappcontrol.tv.R

/**
 * Clears the installer flag and signals completion through readyLiveData.
 */
internal fun finishInstall(viewModel: AppListViewModel) {
    AdbApkInstaller.running = false
    viewModel.readyLiveData.value = true
}

internal suspend fun installFlowJob(
    pollControllerRef: Ref.ObjectRef<PollController?>,
    viewModel: AppListViewModel,
    installResult: InstallResult,
) {
    // With no poll controller, both calls are skipped and only the delay runs.
    pollControllerRef.element?.setCaption(CaptionValue(AppGlobals.application.getString(R.string.caption_please_wait)))
    pollControllerRef.element?.pollUntilStopped(!viewModel.ready)
    kotlinx.coroutines.delay(1000L)
    viewModel.reloadApps()

    // Every branch but the retry-limit one ends in finishInstall; once retryCount reaches maxInstallRetries,
    // only the dialog is shown and readyLiveData stays unset.
    if (installResult.messages.isNotEmpty()) {
        AppListViewModel.showMessage(viewModel, installResult)
        kotlinx.coroutines.delay(500L)
        finishInstall(viewModel)
    } else if (viewModel.ready) {
        kotlinx.coroutines.delay(500L)
        finishInstall(viewModel)
    } else if (viewModel.retryCount >= viewModel.maxInstallRetries) {
        viewModel.showConfirmation(ActionHandler(viewModel, 3))
    } else {
        kotlinx.coroutines.delay(500L)
        finishInstall(viewModel)
    }
}
