package app.appcontrol

import app.sequence.Callback
import kotlinx.coroutines.delay

internal suspend fun AppListViewModel.resetSessionCoroutine(onFinished: Callback?) {
    val displayManager = billingViewModel
    // Throws when appListHost is null, before any apps are loaded.
    val service = appListHost!!

    val apps = service.loadInstalledApps()
    displayManager.pendingApps = apps
    displayManager.processList(apps)

    delay(1000)
    progress.postValue(0)
    refresh()
    onFinished?.run()
}
