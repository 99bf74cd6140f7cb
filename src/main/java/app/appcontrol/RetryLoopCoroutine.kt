package app.appcontrol

import app.client.plugins.MultiHandler
import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.retryLoopCoroutine() {
    var retries = 0
    while (MultiHandler.initialized) {
        delay(1000)
        retries++
        if (retries >= 10) break
    }
    // Still initialized after ten one-second checks counts as a timeout.
    if (MultiHandler.initialized) onInitTimeout()
    active = false
}
