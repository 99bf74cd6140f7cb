package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.resetSessionCoroutine(onFinished: Runnable?) {
    val holder = appListHolder
    // Throws when statusHolder is null, before any apps are loaded.
    val host = statusHolder!!

    val apps = host.loadInstalledApps()
    holder.items = apps
    holder.submitItems(apps)

    delay(1000)
    progress.postValue(0)
    reloadApps()
    onFinished?.run()
}
