/*
 * Fills the holder with the installed apps. After one second it scrolls back to the top, reloads,
 * and runs the optional callback.
 */
package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.resetSessionCoroutine(onFinished: Runnable?) {
    val holder = appListHolder
    val host = appListHost!!

    val apps = host.loadInstalledApps()
    holder.items = apps
    holder.submitItems(apps)

    delay(1000)
    scrollPosition.postValue(0)
    reloadApps()
    onFinished?.run()
}
