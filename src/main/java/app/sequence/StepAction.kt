package app.sequence

import app.appcontrol.AppListViewModel
import app.appcontrol.InitSessionJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A step run at the end of a progress sequence (showProgressCoroutine -> resetSessionCoroutine).
 * Kind 1: the list is loaded again through the shell, as at the start (InitSessionJob ->
 * loadAppListJob), once the installed apps were reloaded.
 */
class StepAction(@JvmField val kind: Int, @JvmField val viewModel: AppListViewModel) : Runnable {
    override fun run() {
        val host = viewModel.appListHost ?: return
        CoroutineScope(Dispatchers.IO).launch(block = InitSessionJob(viewModel, host, null) as suspend CoroutineScope.() -> Unit)
    }
}
