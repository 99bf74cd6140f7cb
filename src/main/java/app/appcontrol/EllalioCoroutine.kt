/*
 * Applies a package state to a list of apps through AppStateChanger and then keeps the progress
 * poll open with a "please wait" caption. After the poll stops and a one-second pause, it rescans
 * the list and queues the result dialog on the main thread.
 */
package app.appcontrol

import app.billing.PackageState
import app.billing.ui.CaptionValue
import app.billing.ui.PollController
import com.valnono.adbappcontrol.tv.ui.domain.AppStateChanger
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import app.control.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valnono.adbappcontrol.tv.R

internal suspend fun ellalioCoroutine(state: PackageState, owner: AppListViewModel, callback: PollController, apps: List<AppItem>, viewModel: AppListViewModel) {
    val changer = AppStateChanger(state, owner, callback)
    changer.applyStateChanges(apps)
    val caption = (AppGlobals.application ?: throw UninitializedPropertyAccessException("application")).getString(R.string.caption_please_wait)
    val captionValue = CaptionValue(caption)
    callback.setCaption(captionValue)
    // While the view model is not ready yet, pollUntilStopped is called with true.
    val notReady = !viewModel.ready
    callback.pollUntilStopped(notReady)
    delay(1000L)
    viewModel.reloadApps()
    // Launched on Main and not awaited, so this function returns before the dialog is shown.
    CoroutineScope(Dispatchers.Main).launch(block = ShowAppListDialogJob(changer, viewModel, state, null) as suspend CoroutineScope.() -> Unit)
}
