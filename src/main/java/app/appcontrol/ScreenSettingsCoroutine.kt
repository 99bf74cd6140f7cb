/*
 * After a short wait, loads display info through a new manager. It then sets the display size and
 * density back to the physical values when they are known, and reloads the apps.
 */
package app.appcontrol

import app.billing.ui.DisplayInfo
import app.client.plugins.MultiHandler
import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.screenSettingsCoroutine() {
    delay(150)
    AppListViewModel.getAppContext()

    val manager = MultiHandler(13, false)
    manager.target = DisplayInfo()
    screenSettingsManager = manager

    manager.loadDisplayInfo()

    val info = screenSettingsManager.target as DisplayInfo
    val size = info.physicalSize
    // A missing size or a zero width sends no wm size command.
    if (size != null && size.width > 0)
        MultiHandler.commandOutput("wm size ${size.width}x${size.height}")

    val density = info.physicalDensity
    if (density > 0)
        MultiHandler.commandOutput("wm density $density")

    reloadApps()
}
