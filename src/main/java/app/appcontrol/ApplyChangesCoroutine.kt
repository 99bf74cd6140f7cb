/*
 * Applies a state to the given apps, reposts the focused app so its observers redraw, waits 250
 * ms, then deselects every app in the list.
 */
package app.appcontrol

import app.billing.PackageState
import com.valnono.adbappcontrol.tv.ui.domain.AppItem
import kotlinx.coroutines.delay

internal suspend fun applyChangesCoroutine(vm: AppListViewModel, items: ArrayList<AppItem>, state: PackageState) {
    vm.applyChanges(items, state)
    vm.focusedApp.postValue(vm.focusedApp.value)
    delay(250L)
    vm.selectionController.deselectApps(vm.selectionController.appItems)
    vm.selectionController.notifyStateChanged()
}
