/*
 * After a 150 ms pause, it sends "wm size WxH" and "wm density D" only when a size is set and
 * density is nonzero; for example, 1920x1080 with 320 gives "wm size 1920x1080". It then rescans
 * the list in either case.
 */
package app.appcontrol

import app.billing.ui.ScreenSettings
import app.client.plugins.MultiHandler
import kotlinx.coroutines.delay

internal suspend fun applyDisplaySettingsCoroutine(vm: AppListViewModel, info: ScreenSettings) {
    delay(150L)
    val manager = vm.screenSettingsManager
    val size = info.size
    val density = info.density
    if (size != null && density != 0) {
        MultiHandler.displayChangePending = true
        MultiHandler.commandOutput("wm size ${size.width}x${size.height}")
        MultiHandler.commandOutput("wm density $density")
    }
    vm.reloadApps()
}
