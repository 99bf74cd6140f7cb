package app.appcontrol

import com.valnono.adbappcontrol.tv.ui.domain.DpiCalc
import kotlinx.coroutines.delay

internal suspend fun reenableObserversCoroutine(vm: AppListViewModel) {
    // Set before the 2 s delay, so ellalio runs started during that window already see it.
    vm.ready = true
    delay(2000L)
    // Each swap has its own try, so one failure does not stop the remaining swaps or the flags
    // below. observeForever throws when called off the main thread.
    try {
        vm.packageStateAction.removeObserver(vm.loadingObserver)
        vm.packageStateAction.observeForever(vm.themeObserver)
    } catch (_: Exception) {}
    try {
        vm.actionRequest.removeObserver(vm.errorObserver)
        vm.actionRequest.observeForever(vm.stateObserver)
    } catch (_: Exception) {}
    try {
        vm.filterLiveData.removeObserver(vm.filterObserver)
        vm.filterLiveData.observeForever(vm.sortObserver)
    } catch (_: Exception) {}
    try {
        vm.quickSetAction.removeObserver(vm.dialogObserver)
        vm.quickSetAction.observeForever(vm.noopListener)
    } catch (_: Exception) {}
    try {
        vm.selectAllRequest.removeObserver(vm.resultObserver)
        vm.selectAllRequest.observeForever(vm.selectionObserver)
    } catch (_: Exception) {}
    DpiCalc.calibrated = true
    ViewModelContext.ready = true
}
