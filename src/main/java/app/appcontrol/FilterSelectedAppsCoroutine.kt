/*
 * Imports a list of package names as a selection. Matching apps are selected and shown under the
 * selected filter, a dialog then reports the count, and the list reloads.
 */
package app.appcontrol

import com.valnono.adbappcontrol.tv.R
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import app.dialog.ConfirmDialog
import app.control.PackageFilter
import app.control.AppGlobals
import kotlinx.coroutines.delay

/**
 * Filters the current app list based on a list of selected package names.
 */
internal suspend fun AppListViewModel.filterSelectedAppsCoroutine(appNames: List<String>, currentList: List<AppItem>) {
    // An empty name list shows a no-match dialog and reloads without changing the selection.
    if (appNames.isEmpty()) {
        ConfirmDialog(
            "",
            AppGlobals.application.getString(R.string.no_apps_imported_no_match)
        ).show()

        reloadApps()
        return
    }

    // Only exact package-name matches are kept, so names with no installed app are dropped and the
    // count can be below appNames.size.
    val filteredList = currentList.filter { app ->
        appNames.any { name -> app.packageName == name }
    }

    selectionController.selectApps(filteredList)
    applyFilter(PackageFilter.SELECTED)
    setItemSelected(null, true)

    delay(1000)

    ConfirmDialog(
        AppGlobals.application.getString(R.string.selected_apps_imported),
        AppGlobals.application.getString(R.string.x_apps_imported, filteredList.size.toString())
    ).show()

    delay(500)

    reloadApps()
}
