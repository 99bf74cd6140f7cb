/*
 * Makes the recycler view unfocusable for 500 ms and then focusable again, and the caller stays
 * suspended for that whole time.
 */
package app.tv.listeners

import android.view.View
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

// Briefly blocks focus on the list
internal suspend fun AppListFragment.focusToggleCoroutine() {
    binding.recyclerView.setFocusable(View.NOT_FOCUSABLE)
    delay(500)
    binding.recyclerView.setFocusable(View.FOCUSABLE)
}
