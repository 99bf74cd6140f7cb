/*
 * Starts the progress poll on the notifier, waits briefly, then runs the session reset on the IO
 * dispatcher.
 */
package app.appcontrol

import app.client.plugins.MultiHandler
import app.billing.ui.ResourceLabels
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AppListViewModel.showProgressCoroutine(onFinished: Runnable?) {
    MultiHandler.startPollWithDefaults(
        notifier,
        ResourceLabels.string(R.string.label_upload_scanner),
        ResourceLabels.string(R.string.label_automatic_backup_status),
        4
    )
    // Add small delay
    delay(250)

    // This runs in a new IO scope and is not awaited, so the function returns before the reset and
    // onFinished run.
    CoroutineScope(Dispatchers.IO).launch {
        resetSessionCoroutine(onFinished)
    }
}
