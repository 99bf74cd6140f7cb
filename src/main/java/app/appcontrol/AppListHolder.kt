package app.appcontrol

import androidx.lifecycle.MutableLiveData
import com.valnono.adbappcontrol.tv.ui.domain.AppItem

/**
 * Every app the last load found, and the LiveData the list screen takes them from. The screen
 * filters and sorts what [payload] hands it; [items] stays the whole list.
 */
class AppListHolder {
    /** The apps of the last load, in load order; removing an uninstalled user app edits it in place. */
    @JvmField var items: MutableList<AppItem> = ArrayList()

    /** Gets each list handed to [submitItems]; the list screen observes it. */
    @JvmField val payload = MutableLiveData<List<AppItem>>()

    /** Hands [list] to the list screen; callable from any thread. */
    fun submitItems(list: List<AppItem>) {
        payload.postValue(list)
    }

    /** How many of [items] are marked. */
    fun getSelectedCount(): Int = items.count { it.selected }

    /** A new list of the marked items. */
    fun snapshot(): List<AppItem> = items.filter { it.selected }
}
