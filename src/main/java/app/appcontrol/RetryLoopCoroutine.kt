package app.appcontrol

import app.client.plugins.MultiHandler
import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.retryLoopCoroutine() {
    var retries = 0
    while (MultiHandler.displayChangePending) {
        delay(1000)
        retries++
        if (retries >= 10) break
    }
    // Still initialized after ten one-second checks counts as a timeout.
    if (MultiHandler.displayChangePending) onInitTimeout()
    retryLoopRunning = false
}

/**
 * Nobody kept the new resolution and DPI in time: the display goes back to its physical size and
 * density, as the keep/revert dialog's Cancel does.
 */
internal fun AppListViewModel.onInitTimeout() = revertDisplaySettings()
