package app.tv.listeners

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

suspend fun DelayedNavigationCoroutine(fragment: AppListFragment) {
    // After 450 ms, opens a SetupFragment2 whose fragment points back here.
    delay(450)
    val setupFragment = SetupFragment2()
    setupFragment.fragment = fragment
    fragment.navigateTo(setupFragment)
}

/**
 * Opens the licence screen over [fragment]'s list once the list has loaded; its load ends by
 * clearing the list's container, so a screen opened before that would be gone again.
 */
suspend fun LicenceNavigationCoroutine(fragment: AppListFragment) {
    while (fragment.view == null || fragment.viewModel.readyLiveData.value != true) {
        delay(100)
    }
    DelayedNavigationCoroutine(fragment)
}
