/*
 * Posts the adapter's focused position to countLive, then after 250 ms posts true to
 * readyLiveData.
 */
package app.appcontrol

import kotlinx.coroutines.delay

internal suspend fun updateCountCoroutine(vm: AppListViewModel) {
    vm.countLive.postValue(vm.selectionController.adapter.focusedPosition)
    delay(250L)
    vm.readyLiveData.postValue(true)
}
