package app.appcontrol

import app.billing.ScreenBinding
import com.valnono.adbappcontrol.tv.ui.domain.DpiCalc
import kotlinx.coroutines.delay

internal suspend fun reenableObserversCoroutine(vm: AppListViewModel) {
    // Set before the 2 s delay, so ellalio runs started during that window already see it.
    vm.ready = true
    delay(2000L)
    // Each swap has its own try, so one failure does not stop the remaining swaps or the flags
    // below. observeForever throws when called off the main thread.
    try {
        vm.loadingLive.removeObserver(vm.loadingObserver)
        vm.loadingLive.observeForever(vm.themeObserver)
    } catch (_: Exception) {}
    try {
        vm.stateLive.removeObserver(vm.errorObserver)
        vm.stateLive.observeForever(vm.stateObserver)
    } catch (_: Exception) {}
    try {
        vm.filterLive.removeObserver(vm.filterObserver)
        vm.filterLive.observeForever(vm.sortObserver)
    } catch (_: Exception) {}
    try {
        vm.dialogLive.removeObserver(vm.dialogObserver)
        vm.dialogLive.observeForever(vm.noopListener)
    } catch (_: Exception) {}
    try {
        vm.resultLive.removeObserver(vm.resultObserver)
        vm.resultLive.observeForever(vm.selectionObserver)
    } catch (_: Exception) {}
    DpiCalc.calibrated = true
    ScreenBinding.ready = true
}
