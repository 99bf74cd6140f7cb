package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.resetSessionCoroutine(onFinished: Runnable?) {
    val displayManager = appListHolder
    // Throws when statusHolder is null, before any apps are loaded.
    val service = statusHolder!!

    val apps = service.loadInstalledApps()
    displayManager.items = apps
    displayManager.submitItems(apps)

    delay(1000)
    progress.postValue(0)
    reloadApps()
    onFinished?.run()
}
