package app.appcontrol

import app.client.plugins.MultiHandler
import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.retryLoopCoroutine() {
    var retries = 0
    while (MultiHandler.flag) {
        delay(1000)
        retries++
        if (retries >= 10) break
    }
    // Still initialized after ten one-second checks counts as a timeout: the display settings
    // are restored, as the confirmation's Cancel does.
    if (MultiHandler.flag) restartScan()
    active = false
}
