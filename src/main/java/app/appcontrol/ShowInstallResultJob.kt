package app.appcontrol

import app.billing.ui.CaptionValue
import app.billing.ui.InstallResult
import app.billing.ui.PollController
import app.control.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun showInstallResultJob(
    installResult: InstallResult,
    viewModel: AppListViewModel,
    uiEvents: PollController,
) {
    // Any failed files go to runEllalio; with no failures, a message is shown only while the model
    // is not ready.
    if (installResult.value.isNotEmpty()) {
        viewModel.runEllalio(installResult)
    } else if (!viewModel.ready) {
        viewModel.showMessage(null)
    }

    val streamer = uiEvents
    streamer.setCallback(CaptionValue(AppGlobals.application.getString(2131951700)))
    streamer.pollUntilStopped(!viewModel.ready)
    // afterInstallJob runs in a new scope, so cancelling this job after the delay does not stop
    // it.
    kotlinx.coroutines.delay(1500L)
    CoroutineScope(Dispatchers.Main).launch { afterInstallJob(viewModel, null) }
}
