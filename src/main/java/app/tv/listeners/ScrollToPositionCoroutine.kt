/*
 * Scrolls the app list's recycler view to the given position after a 500 ms wait.
 */
package app.tv.listeners

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

suspend fun scrollToPositionCoroutine(fragment: AppListFragment, position: Int) {
    delay(500)
    fragment.binding.recyclerView.scrollToPosition(position)
}
