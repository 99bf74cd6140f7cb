/*
 * Sets accessibilityReady one second later, and only when accessibility is already enabled.
 */
package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.accessibilityCheckCoroutine() {
    if (DeviceUtils.accessibilityEnabled) {
        delay(1000)
        accessibilityReady.value = true
    }
}
