package app.appcontrol

import app.client.plugins.ClientPluginInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun startupSequenceJob(viewModel: AppListViewModel) {
    kotlinx.coroutines.delay(2000L)
    CoroutineScope(Dispatchers.Main).launch { viewModel.memSizePollCoroutine() }
    kotlinx.coroutines.delay(3000L)
    // Setting notReadyShown before showing keeps the message from appearing twice, e.g. polling starts
    // at 2 s, check at 5 s.
    if (!viewModel.ready && !viewModel.notReadyShown) {
        viewModel.notReadyShown = true
        viewModel.showConfirmation(ClientPluginInstaller(11))
    }
}
