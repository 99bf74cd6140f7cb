/*
 * After suspending 250 ms, focuses the row at index in the list fragment's recycler view; if that
 * row has no view holder, nothing happens.
 */
package app.tv.listeners

import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment
import kotlinx.coroutines.delay

class DelayedItemFocus(private val fragment: AppListFragment, private val index: Int)  {
    suspend fun focus() {
        delay(250)
        val holder = fragment.binding.recyclerView.findViewHolderForAdapterPosition(index)
        if (holder != null) {
            holder.itemView?.requestFocus()
        }
    }

}
