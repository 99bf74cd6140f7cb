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
