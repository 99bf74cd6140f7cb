package app.appcontrol

import app.billing.ui.CaptionValue
import app.install.InstallResult
import app.billing.ui.PollController
import app.control.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valnono.adbappcontrol.tv.R

internal suspend fun showInstallResultJob(
    installResult: InstallResult,
    viewModel: AppListViewModel,
    pollController: PollController,
) {
    // Any failed files go to showMessage; with no failures, a message is shown only while the model
    // is not ready.
    if (installResult.messages.isNotEmpty()) {
        AppListViewModel.showMessage(viewModel, installResult)
    } else if (!viewModel.ready) {
        viewModel.showConfirmation(null)
    }

    val controller = pollController
    controller.setCaption(CaptionValue(AppGlobals.application.getString(R.string.caption_please_wait)))
    controller.pollUntilStopped(!viewModel.ready)
    // afterInstallJob runs in a new scope, so cancelling this job after the delay does not stop
    // it.
    kotlinx.coroutines.delay(1500L)
    CoroutineScope(Dispatchers.Main).launch { afterInstallJob(viewModel) }
}

/** After an install from USB storage the list is loaded again, so it shows the installed apps. */
internal fun afterInstallJob(viewModel: AppListViewModel) {
    viewModel.reloadApps()
}
