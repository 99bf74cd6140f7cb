/*
 * Builds the app list in two passes. The installed apps are shown at once. Then the shell is
 * prepared, and system packages that appear with -u but not in the plain -s listing are appended
 * as uninstalled entries. Finally the view model reloads and gets a new screen settings manager.
 */
package app.appcontrol

import app.shell.ShellEnvironment
import shell.ShellAccess

import app.billing.ui.DisplayInfo
import app.client.plugins.MultiHandler
import app.billing.ApplicationType
import app.billing.PackageState
import com.valnono.adbappcontrol.tv.ui.domain.AppItem

internal suspend fun loadAppListJob(viewModel: AppListViewModel, host: AppListHost) {
    val holder = viewModel.appListHolder
    val installedApps = host.loadInstalledApps()
    holder.items = installedApps
    holder.submitItems(installedApps)

    ShellEnvironment.prepare()
    val apps = host.loadInstalledApps()
    val enabledOutput = ShellAccess.run("pm list packages -s")

    // A blank -s listing reports failure through onListFailed but does not stop the job; the merge
    // below is then skipped.
    if (enabledOutput.isNullOrBlank()) {
        host.onListFailed?.invoke()
    }

    val allPackagesOutput = ShellAccess.run("pm list packages -u -s")

    if (!enabledOutput.isNullOrBlank() && !allPackagesOutput.isNullOrBlank()) {
        val enabledPackages = AppListHost.parsePackageNames(enabledOutput)
        val allPackages = AppListHost.parsePackageNames(allPackagesOutput)
        // Only set while still null, so the first successful listing decides it.
        if (host.hasTvProvider == null) {
            host.hasTvProvider = "com.android.providers.tv" in allPackages
        }
        // System packages listed only with -u are uninstalled for the current user
        for (pkg in allPackages) {
            if (pkg !in enabledPackages) {
                apps.add(AppItem(PackageRecord(pkg, ApplicationType.SYSTEM, PackageState.UNINSTALLED)))
            }
        }
    }

    host.onListLoaded?.invoke()

    holder.items = apps
    holder.submitItems(apps)

    viewModel.reloadApps()
    val manager = MultiHandler(13, false)
    manager.target = DisplayInfo()
    viewModel.screenSettingsManager = manager
}
