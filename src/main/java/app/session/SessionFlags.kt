package app.session

import android.provider.Settings
import app.common.CurrentAppListViewModel
import app.control.AppGlobals

/**
 * The state of the ADB session the app list is loaded through. When the shell gave no package
 * list at the last load (the "cannot read the app list" dialog), the back key
 * (AppListViewModel.refreshState) loads the list again once USB debugging is on.
 */
object SessionFlags {
    /** Set while the list on screen lacks the shell's part: its last load got no package list from the shell. */
    @JvmStatic
    val pending: Boolean
        get() {
            val host = CurrentAppListViewModel.INSTANCE?.appListHost ?: return false
            return host.hasTvProvider == null
        }

    /** Whether the list is to be loaded again now; [update] decides it. */
    @JvmField
    var active = false

    /** A new load is worth trying only while the TV has USB debugging (ADB) switched on. */
    @JvmStatic
    fun update() {
        val context = AppGlobals.application
        active = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
    }
}
