/*
 * Moves the view model into its working state. After a 2 s wait, it swaps each request LiveData's
 * "not ready" observer for the one that acts on requests, then marks DpiCalc and ViewModelContext
 * ready.
 */
package app.appcontrol

import com.valnono.adbappcontrol.tv.ui.domain.DpiCalc
import kotlinx.coroutines.delay

internal suspend fun reenableObserversCoroutine(vm: AppListViewModel) {
    // Set before the 2 s delay, so ellalio runs started during that window already see it.
    vm.ready = true
    delay(2000L)
    // Each swap has its own try, so a failing pair does not stop the rest. observeForever throws
    // when called off the main thread or when the observer is already attached with a lifecycle
    // owner.
    try {
        vm.packageStateAction.removeObserver(vm.stateNotReadyObserver)
        vm.packageStateAction.observeForever(vm.applyStateObserver)
    } catch (_: Exception) {}
    try {
        vm.actionRequest.removeObserver(vm.presetNotReadyObserver)
        vm.actionRequest.observeForever(vm.presetListObserver)
    } catch (_: Exception) {}
    try {
        vm.selectRequest.removeObserver(vm.selectNotReadyObserver)
        vm.selectRequest.observeForever(vm.selectItemObserver)
    } catch (_: Exception) {}
    try {
        vm.quickSetAction.removeObserver(vm.quickSetNotReadyObserver)
        vm.quickSetAction.observeForever(vm.quickSetObserver)
    } catch (_: Exception) {}
    try {
        vm.phoneUploadRequest.removeObserver(vm.phoneUploadNotReadyObserver)
        vm.phoneUploadRequest.observeForever(vm.phoneUploadObserver)
    } catch (_: Exception) {}
    DpiCalc.calibrated = true
    ViewModelContext.ready = true
}
