/*
 * Shows the startup progress and starts session init on IO. If a display change is still pending
 * after half a second, it starts the retry loop once and shows an OK/Cancel confirmation dialog.
 */
package app.appcontrol

import app.dialog.ConfirmDialog
import app.billing.ui.DialogButtons
import app.billing.ui.ResourceLabels
import app.client.plugins.MultiHandler
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AppListViewModel.startupDialogCoroutine(host: AppListHost) {
    notifier.startPoll(
        ResourceLabels.string(R.string.label_upload_scanner),
        ResourceLabels.string(R.string.startup_message),
        ready
    )
    CoroutineScope(Dispatchers.IO).launch(block = InitSessionJob(this, host, null) as suspend CoroutineScope.() -> Unit)
    delay(500)

    if (!MultiHandler.displayChangePending) return

    // The flag stops a second startup call from launching another retry loop while one is running.
    // retryLoopCoroutine clears the flag when it exits.
    if (!retryLoopRunning) {
        retryLoopRunning = true
        CoroutineScope(Dispatchers.Main).launch {
            retryLoopCoroutine()
        }
    }

    AppListViewModel.showDialog(
        ConfirmDialog(
            ResourceLabels.string(R.string.label_device_ready),
            ResourceLabels.string(R.string.label_automatic_backup_started),
            DialogButtons.OkCancel,
            ActionHandler(this, 2)
        )
    )
}
