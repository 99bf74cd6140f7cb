/*
 * Clears the console and navigation flags and hides the main fragment container. After 100 ms it
 * removes the container's views and clears busy on the main activity.
 */
package app.tv.listeners

import android.view.View
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

internal suspend fun AppListFragment.listResetCoroutine() {
    consoleOpen = false
    navigated = false
    binding.mainFragment.visibility = View.GONE
    delay(100)
    binding.mainFragment.removeAllViews()
    getMainActivity().busy = false
}
