/*
 * Posts true to the controller's visible flag when enabled, then waits in 250 ms steps until
 * stopped.
 */
package app.billing.ui

import kotlinx.coroutines.delay

suspend fun pollConnection(enabled: Boolean, controller: PollController) {
    if (!enabled) return
    controller.visibleLive.postValue(true)
    while (!controller.stopped) {
        delay(250)
    }
}
