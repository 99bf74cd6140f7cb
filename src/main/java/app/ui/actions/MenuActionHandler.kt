package app.ui.actions

import android.view.MenuItem
import app.appcontrol.AppListViewModel
import app.billing.PackageState
import com.valnono.adbappcontrol.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles menu item selections to perform app actions
 */
class MenuActionHandler(
    private val menuItem: MenuItem,
    private val viewModel: AppListViewModel
) {
    /**
     * Handles the menu action based on the selected menu item
     */
    suspend fun handle() {
        try {
            // Item ids not listed here do nothing.
            when (menuItem.itemId) {
                R.id.action_enable -> viewModel.processNextApp(PackageState.ENABLED)
                R.id.action_disable -> viewModel.processNextApp(PackageState.DISABLED)
                R.id.action_settings -> viewModel.openAppSettings()
                R.id.action_uninstall -> {
                    // Only runs when an app is selected
                    val app = viewModel.focusedApp.value ?: return
                    // Uninstall runs on IO and is not awaited, so handle() returns first. Failures
                    // inside it bypass the catch below.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.uninstallApp(app)
                    }
                }
                R.id.action_reinstall -> viewModel.processNextApp(PackageState.UNINSTALLED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
