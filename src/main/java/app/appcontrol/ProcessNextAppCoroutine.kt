/*
 * Suspend wrapper that hands the request straight to processNextApp.
 */
package app.appcontrol

import app.billing.PackageState

internal suspend fun AppListViewModel.processNextAppCoroutine(request: PackageState) {
    processNextApp(request)
}
